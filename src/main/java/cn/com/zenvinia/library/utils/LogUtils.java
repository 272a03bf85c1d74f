/*
 * Logging wrappers over android.util.Log. Each public method prefixes the message with the
 * caller's simple class name and line number, then log routes it to the Log call of matching
 * level. Output is dropped when enabled is false or the level is below minLevel, which as set lets
 * every level through.
 */
package cn.com.zenvinia.library.utils;

import android.util.Log;

public final class LogUtils {
    /**
     * Public switch; clearing it silences every method.
     */
    public static boolean enabled = true;
    private static boolean debugEnabled = true;
    private static int minLevel = Log.VERBOSE;
    private static int defaultLevel = Log.DEBUG;

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, getCallerTag() + msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, getCallerTag() + msg, null);
    }

    public static void debugThrowable(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, getCallerTag() + msg, tr);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, getCallerTag() + msg, null);
    }

    public static void infoThrowable(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, getCallerTag() + msg, tr);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, getCallerTag() + msg, null);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, getCallerTag() + msg, null);
    }

    private static void log(int type, String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }

        // Levels other than the five handled here are ignored.
        switch (type) {
            case Log.VERBOSE:
                if (type >= minLevel) {
                    Log.v(tag, msg, tr);
                }
                break;
            case Log.DEBUG:
                if (type >= minLevel) {
                    Log.d(tag, msg, tr);
                }
                break;
            case Log.INFO:
                if (type >= minLevel) {
                    Log.i(tag, msg, tr);
                }
                break;
            case Log.WARN:
                if (type >= minLevel) {
                    Log.w(tag, msg, tr);
                }
                break;
            case Log.ERROR:
                if (type >= minLevel) {
                    Log.e(tag, msg, tr);
                }
                break;
            default:
                break;
        }
    }

    private static String getCallerTag() {
        String tag = "";
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements[4] != null) {
            String[] name = elements[4].getClassName().split("\\.");
            int i = name.length - 1;
            tag = name[i] + ":" + elements[4].getLineNumber() + " \t ";
        }
        return tag;
    }
}
