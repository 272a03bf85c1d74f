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
    /** Host of the city map service (its paths start with map_2.0/). */
    public static String mapServerUrl = "http://203.0.113.10/";
    /** Host of the city map service for the app (its paths start with app_map_2.0/). */
    public static String appMapServerUrl = "http://203.0.113.1/";
    /** Host of the map web pages and web service (uri/v1/routeplan ...). */
    public static String mapWebUrl = "http://apis.map.qq.com/";
    /** Host of the WeChat web API (sns/oauth2/access_token). */
    public static String wechatApiUrl = "https://api.weixin.qq.com/";
    /** The park guide page the Discover tab's park tile opens. */
    public static String parkGuideUrl = "http://www.cityapp.example/htm/urbanMete";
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
