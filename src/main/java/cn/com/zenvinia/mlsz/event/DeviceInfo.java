package cn.com.zenvinia.mlsz.event;

import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.app.AppApplication;

/**
 * Snapshot of device and build values. Every field is read once, when the class loads, and is
 * never refreshed.
 */
public final class DeviceInfo {

    public static boolean isDebug() {
        return false;
    }

    /**
     * Reads AppApplication.instance during class load, so this class must not load before
     * AppApplication.onCreate has set it.
     */
    private static String channel = MessageUtil.getMetaData(AppApplication.instance, "UMENG_CHANNEL");

    public static String getChannel() {
        return channel;
    }

    // App name, version name and version code feed SettingActivity's version line and the update
    // check; the IMEI (deviceId) and MAC address show in its debug panel.
    private static String appName = AppUtils.getAppName();
    private static String versionName = AppUtils.getVersionName();
    private static String versionCode = AppUtils.getVersionCode();
    private static String deviceId = AppUtils.getDeviceId();
    private static String macAddress = AppUtils.getMacAddress();

    public static String getAppName() {
        return appName;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getVersionCode() {
        return versionCode;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getMacAddress() {
        return macAddress;
    }
}
