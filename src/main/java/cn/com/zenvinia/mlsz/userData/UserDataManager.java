package cn.com.zenvinia.mlsz.userData;

import cn.com.zenvinia.mlsz.app.AppApplication;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The device location through the Baidu location SDK (used by the Baidu map screen). Keeps the
 * last fix in location and tells the registered listeners, which are held weakly.
 */
public final class UserDataManager implements BDLocationListener {

    private static final UserDataManager instance = new UserDataManager();

    /**
     * Shenzhen city centre, used when a fix has no position.
     */
    private static final double DEFAULT_LATITUDE = 22.543099;
    private static final double DEFAULT_LONGITUDE = 114.057868;

    public final List<WeakReference<UserDataListener>> listeners = new ArrayList<WeakReference<UserDataListener>>();

    public volatile BDLocation location;

    private LocationClient client;

    private UserDataManager() {
    }

    public static UserDataManager getInstance() {
        return instance;
    }

    /**
     * Starts location updates; does nothing while they run.
     */
    public synchronized void init() {
        if (client == null) {
            client = new LocationClient(AppApplication.instance);
            client.registerLocationListener(this);
            client.start();
        }
    }

    public synchronized void release() {
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stop();
            client = null;
        }
    }

    public double getDefaultLatitude() {
        return DEFAULT_LATITUDE;
    }

    public double getDefaultLongitude() {
        return DEFAULT_LONGITUDE;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        location = bdLocation;
        List<UserDataListener> targets = new ArrayList<UserDataListener>();
        synchronized (listeners) {
            for (WeakReference<UserDataListener> reference : listeners) {
                UserDataListener listener = reference.get();
                if (listener != null) {
                    targets.add(listener);
                }
            }
        }
        for (UserDataListener listener : targets) {
            listener.onLocationUpdate();
        }
    }
}
