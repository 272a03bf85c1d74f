/*
 * Checks once, when the class loads, whether Build.MODEL equals a fixed model string, and exposes
 * the result statically. getInstance lazily creates one shared instance under double-checked
 * locking.
 */
package cn.com.zenvinia.library.utils;

import android.os.Build;

public final class DeviceCompat {

    private static boolean deviceFlag = false;

    private static DeviceCompat instance = null;
    private static final Object lock = new Object();

    static {
        deviceFlag = Build.MODEL.equals("SCH-I959");
    }

    public static DeviceCompat getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceCompat();
                }
            }
        }
        return instance;
    }

    public static boolean isSchDevice() {
        return deviceFlag;
    }

}
