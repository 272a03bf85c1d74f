/*
 * Finds and caches the current process name and whether it is the app's main process.
 * Double-checked locking on volatile fields means a successful lookup is done once, and later
 * calls return without locking.
 */
package cn.com.zenvinia.library.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils {

    private static volatile Boolean mainProcessFlag = null;
    private static final Object mainProcessLock = new Object();
    private static volatile String processNameCache = null;
    private static final Object processNameLock = new Object();

    private static String getCurrentProcessName(Context context) {
        if (processNameCache != null)
            return processNameCache;
        String cachedProcessName;
        synchronized (processNameLock) {

            cachedProcessName = processNameCache;
            if (cachedProcessName != null)
                return cachedProcessName;
            int pid = android.os.Process.myPid();
            // The running-process list is scanned for the entry with this pid. When none matches
            // or the list is empty, null is returned and nothing is cached, so the next call tries
            // again.
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (appProcesses == null || appProcesses.size() <= 0)
                processNameCache = cachedProcessName = null;
            else {
                for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
                    if (processInfo != null && processInfo.pid == pid) {
                        processNameCache = cachedProcessName = processInfo.processName;
                        break;
                    }
                }
            }
        }
        return cachedProcessName;
    }

    public static boolean isMainProcess(Context context) {
        if (mainProcessFlag != null)
            return mainProcessFlag;
        synchronized (mainProcessLock) {
            if (mainProcessFlag != null)
                return mainProcessFlag;
            String processName = getCurrentProcessName(context);
            if (processName == null)
                return false;
            // The main process is the one whose name equals the application's configured
            // processName. A null name returns false without caching.
            mainProcessFlag = Boolean.valueOf(processName.equals(context.getApplicationInfo().processName));
            return mainProcessFlag;
        }
    }
}
