package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.zenvinia.mlsz.app.AppApplication;

/**
 * Connectivity checks on the active network. The no-argument forms use AppApplication.instance.
 * (NetworkUtils, with an s, is the thread helper.)
 */
public final class NetworkUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when there is an active network that is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppApplication.instance);
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(AppApplication.instance);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected() {
        return isNetworkConnected(AppApplication.instance);
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo(AppApplication.instance);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active network is Wi-Fi and connected.
     */
    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo(AppApplication.instance);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
