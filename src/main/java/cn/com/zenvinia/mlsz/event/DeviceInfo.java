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

    // The field names are shifted against what they hold, as the readers use them: imei is the app
    // name, macAddress the version name, serialNumber the version code, androidVersion the IMEI and
    // deviceModel the MAC address (SettingActivity's version line and debug panel, the update check).
    private static String imei = AppUtils.getAppName();
    private static String macAddress = AppUtils.getVersionName2();
    private static String serialNumber = AppUtils.getVersionCode2();
    private static String androidVersion = AppUtils.getDeviceId();
    private static String deviceModel = AppUtils.getMacAddress();

    public static String getImei() {
        return imei;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    public static String getSerialNumber() {
        return serialNumber;
    }

    public static String getAndroidVersion() {
        return androidVersion;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }
}
