package cn.com.zenvinia.library.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * These are public mutable statics, so any code can reassign them at runtime.
 */
public final class ServerConfig {
    public static String apiBaseUrl = "http://api.portal.example/App_v2/";
    public static String testServerUrl = "http://172.17.5.202:8080/app/";
    public static String hcfServerUrl = "http://203.0.113.10/app/";
    public static String hcfMirrorUrl = "http://203.0.113.10/app/";
    public static String robotAskPath = "Robot/ask";
    public static String phoneNumPath = "mobile/getNum?mobile=";
    public static String regNumPath = "user/getRegNum";
    public static String verifyPhoneNumPath = "member/getVerifyPhoneNum";
    public static String verifyPhonePath = "member/verifyPhone";
    public static String loginPath = "user/login";
    public static String appUpgradePath = "system/appVersionUpgrade";
    /**
     * While this initializer runs, deviceId is still null. A new random UUID is therefore picked
     * every time the class loads and is not kept across launches.
     */
    public static String deviceId = TextUtils.isEmpty(ServerConfig.deviceId) ? UUID.randomUUID().toString() : ServerConfig.deviceId;
}
