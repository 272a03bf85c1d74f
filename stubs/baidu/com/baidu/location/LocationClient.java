package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK's LocationClient (outside code that no registry serves): a
 * device that stays at one place and makes no network call.
 * <p>
 * start() answers every registered listener once, on the main thread, with a fix read at that
 * moment from the same system properties as the Tencent location stand-in (the start and the
 * tests may set them): {@code standin.location.lat} (default {@value #DEFAULT_LATITUDE}),
 * {@code standin.location.lng} (default {@value #DEFAULT_LONGITUDE}) and
 * {@code standin.location.address} (default {@value #DEFAULT_ADDRESS}), the city centre, with an
 * accuracy radius of 30 m. No fix is delivered after stop().
 */
public final class LocationClient {
    public static final String DEFAULT_LATITUDE = "22.543096";
    public static final String DEFAULT_LONGITUDE = "114.057865";
    public static final String DEFAULT_ADDRESS = "广东省深圳市福田区福中三路市民中心";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        final BDLocation fix = new BDLocation(
                Double.parseDouble(System.getProperty("standin.location.lat", DEFAULT_LATITUDE)),
                Double.parseDouble(System.getProperty("standin.location.lng", DEFAULT_LONGITUDE)),
                30f,
                System.getProperty("standin.location.address", DEFAULT_ADDRESS));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
