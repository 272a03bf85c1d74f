/*
 * Runs one shared location listener: requestUpdates starts the SDK once, and every good fix
 * refreshes the cached latitude, longitude and address and then goes to each live callback.
 * Callbacks join by adding a WeakReference to the public listeners list under its lock, and
 * stopUpdates lets a later requestUpdates start the SDK again.
 */
package cn.com.zenvinia.mlsz.userData;

import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.app.AppApplication;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The device location through the Tencent location SDK. Keeps the last good fix (0 before the
 * first one) and passes every fix to the registered callbacks, which are held weakly.
 */
public final class LocationHelper implements TencentLocationListener {

    private static final LocationHelper instance = new LocationHelper();

    /**
     * Entries are weak, so a callback that nothing else references is collected and stops getting
     * fixes; registrants must hold their own strong reference to it.
     */
    public final List<WeakReference<LocationCallback>> listeners = new ArrayList<WeakReference<LocationCallback>>();

    private volatile double latitude;
    private volatile double longitude;
    private volatile String address;
    private volatile TencentLocation lastFix;
    private boolean requesting = false;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * Starts location updates; while they run, hands the last fix to the callbacks at once (posted,
     * as the first fix comes), so a new requester need not wait for the next one.
     */
    public synchronized void requestUpdates() {
        if (!requesting) {
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_NAME);
            // requesting turns true only when requestLocationUpdates returns 0; any other result
            // leaves it false, so the next call tries to start again.
            requesting = TencentLocationManager.getInstance(AppApplication.instance)
                    .requestLocationUpdates(request, this) == 0;
        } else if (lastFix != null) {
            // Copied to a local so the posted task delivers this fix even if lastFix changes
            // before it runs.
            final TencentLocation fix = lastFix;
            NetworkUtils.post(new Runnable() {
                @Override
                public void run() {
                    // Goes through onLocationChanged, so the cached values are rewritten with the
                    // same numbers and every live callback, not just the newcomer, hears this fix
                    // again.
                    onLocationChanged(fix, TencentLocation.ERROR_OK, "");
                }
            });
        }
    }

    public synchronized void stopUpdates() {
        if (requesting) {
            TencentLocationManager.getInstance(AppApplication.instance).removeUpdates(this);
            requesting = false;
        }
    }

    public void removeListener(LocationCallback callback) {
        synchronized (listeners) {
            Iterator<WeakReference<LocationCallback>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                LocationCallback item = iterator.next().get();
                // Cleared references are pruned on every call, and matching is by identity, so a
                // callback added twice loses both entries.
                if (item == null || item == callback) {
                    iterator.remove();
                }
            }
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * {longitude, latitude}.
     */
    public double[] getLocationArray() {
        // A fix at latitude 22.5 and longitude 114.0 gives {114.0, 22.5}; before any fix it gives
        // {0.0, 0.0}.
        return new double[]{longitude, latitude};
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // On error or a null fix nothing changes: the cached values and lastFix keep the last good
        // fix, and no callback runs.
        if (error != TencentLocation.ERROR_OK || location == null) {
            return;
        }
        lastFix = location;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        address = location.getAddress();
        // Live callbacks are copied under the lock and called after it is released, so a callback
        // can change listeners while it is being called.
        List<LocationCallback> callbacks = new ArrayList<LocationCallback>();
        synchronized (listeners) {
            for (WeakReference<LocationCallback> reference : listeners) {
                LocationCallback callback = reference.get();
                if (callback != null) {
                    callbacks.add(callback);
                }
            }
        }
        for (LocationCallback callback : callbacks) {
            callback.onLocationUpdated(location);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
