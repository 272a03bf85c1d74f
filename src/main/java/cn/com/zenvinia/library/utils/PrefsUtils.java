/*
 * Reads and writes string, boolean and long values in one private SharedPreferences file, named by
 * DeviceInfo.getChannel() and fetched through AppApplication.instance on every call. The plain
 * getters answer "", false or 0 for an absent key. Writes go through commit(), which persists
 * synchronously on the calling thread.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.event.DeviceInfo;

public final class PrefsUtils {

    /**
     * Requires AppApplication.instance to be set already; a different channel value selects a
     * different preferences file.
     */
    public static SharedPreferences getPrefs() {
        return AppApplication.instance.getSharedPreferences(DeviceInfo.getChannel(), Context.MODE_PRIVATE);
    }

    public static String getString(final String key) {
        String value = "";
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            value = prefs.getString(key, "");
        }
        return value;
    }

    /**
     * Returns defaultValue both for a missing key and when no preferences object is available.
     */
    public static String getStringWithDefault(final String key, final String defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }

    public static void putString(final String key, final String value) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit() blocks until the write finishes, so a call from the UI thread waits on disk
            // I/O.
            editor.commit();
        }
    }

    public static boolean getBoolean(final String key) {
        boolean isBooleantrue = false;
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            isBooleantrue = prefs.getBoolean(key, false);
        }
        return isBooleantrue;
    }

    public static boolean getBooleanWithDefault(final String key, final boolean defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs != null ? prefs.getBoolean(key, defaultValue) : false;
    }

    public static void putBoolean(final String key, final boolean value) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(key, value);
            e.commit();
        }
    }

    /**
     * Returns 0 for a missing key; SharedPreferences throws ClassCastException if the key holds a
     * value of another type.
     */
    public static long getLong(final String key) {
        long value = 0;
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            value = prefs.getLong(key, 0);
        }
        return value;
    }

    public static void putLong(final String key, final long value) {
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }
}
