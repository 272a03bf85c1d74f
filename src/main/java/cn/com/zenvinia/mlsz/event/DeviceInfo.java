package cn.com.zenvinia.mlsz.event;

import cn.com.zenvinia.library.utils.DeviceUtils;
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

    private static String imei = DeviceUtils.getImei();
    private static String macAddress = DeviceUtils.getMacAddress();
    private static String serialNumber = DeviceUtils.getSerialNumber();
    private static String androidVersion = DeviceUtils.getAndroidVersion();
    private static String deviceModel = DeviceUtils.getDeviceModel();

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
