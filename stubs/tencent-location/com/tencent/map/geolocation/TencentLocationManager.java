package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent location SDK's TencentLocationManager (outside code that no registry
 * serves): a device that makes no network call and reports where a setting says it is.
 * <p>
 * After requestLocationUpdates the listener gets a good fix on the main thread at once (posted),
 * then one every request interval until removeUpdates. Each fix is read at that moment from
 * these system properties, so the start and the tests may set or change them:
 * <ul>
 * <li>{@code standin.location.lat}, default {@value #DEFAULT_LATITUDE}</li>
 * <li>{@code standin.location.lng}, default {@value #DEFAULT_LONGITUDE}</li>
 * <li>{@code standin.location.address}, default {@value #DEFAULT_ADDRESS} (given only at request
 * level {@link TencentLocationRequest#REQUEST_LEVEL_NAME}, else null)</li>
 * </ul>
 * The defaults are the city centre.
 */
public final class TencentLocationManager {
    public static final String PROPERTY_LATITUDE = "standin.location.lat";
    public static final String PROPERTY_LONGITUDE = "standin.location.lng";
    public static final String PROPERTY_ADDRESS = "standin.location.address";
    public static final String DEFAULT_LATITUDE = "22.543096";
    public static final String DEFAULT_LONGITUDE = "114.057865";
    public static final String DEFAULT_ADDRESS = "广东省深圳市福田区福中三路市民中心";

    private static TencentLocationManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0 (the request was taken); the fixes follow on the main thread. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final long interval = Math.max(1000L, request.getInterval());
        final boolean withAddress = request.getRequestLevel() >= TencentLocationRequest.REQUEST_LEVEL_NAME;
        Runnable update = new Runnable() {
            @Override
            public void run() {
                synchronized (updates) {
                    if (updates.get(listener) != this) {
                        return;
                    }
                    mainHandler.postDelayed(this, interval);
                }
                listener.onLocationChanged(currentFix(withAddress), TencentLocation.ERROR_OK, "OK");
            }
        };
        synchronized (updates) {
            Runnable old = updates.put(listener, update);
            if (old != null) {
                mainHandler.removeCallbacks(old);
            }
            mainHandler.post(update);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (updates) {
            Runnable old = updates.remove(listener);
            if (old != null) {
                mainHandler.removeCallbacks(old);
            }
        }
    }

    private static TencentLocation currentFix(boolean withAddress) {
        return new Fix(Double.parseDouble(System.getProperty(PROPERTY_LATITUDE, DEFAULT_LATITUDE)),
                Double.parseDouble(System.getProperty(PROPERTY_LONGITUDE, DEFAULT_LONGITUDE)),
                withAddress ? System.getProperty(PROPERTY_ADDRESS, DEFAULT_ADDRESS) : null);
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String address;

        Fix(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
