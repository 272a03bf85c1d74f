/*
 * Process-wide uncaught exception handler. On a crash it logs, deletes the patch directory for
 * class loading errors, reports to Bugly and shows a toast on separate threads, waits one second,
 * then may schedule an activity restart through AlarmManager before killing the process. The
 * public context and restartActivity must be set before a crash arrives: the patch path, toast and
 * restart all receive context, and restarts happen only when restartActivity is set.
 */
package cn.com.zenvinia.library.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import cn.com.zenvinia.library.lifecycle.SessionMonitor;
import cn.com.zenvinia.library.utils.FileUtils;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.event.NuwaPatchPath;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static         CrashHandler  instance;
    private final static   Object        lock           = new Object();
    public                 Context       context;
    public                 Class<?>      restartActivity;

    private CrashHandler() {
    }

    /**
     * Created lazily once; the lock only guards the first creation.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            LogUtils.error("CrashHandler",
                           "Report Crash =====> thread = " + (thread == null ? "" : thread.getName()) + throwable.getMessage());
            throwable.printStackTrace();
            // For these two error types, the directory given by NuwaPatchPath is deleted
            // recursively before the process dies.
            if (throwable instanceof NoClassDefFoundError || throwable instanceof IllegalAccessError) {
                FileUtils.deleteRecursively(new File(NuwaPatchPath.getNuwaPatchPath(context)));
            }
        }
        new Thread(new CrashReportTask(this, throwable)).start();
        new ToastThread(this).start();
        // The pause gives the report and toast threads time to run before the process is killed.
        try { Thread.sleep(1000L); } catch(InterruptedException e) { e.printStackTrace(); }

        // 生成Intent重启应用程序
        final long now = System.currentTimeMillis();
        if (restartActivity != null) {
            Class cls = SessionMonitor.getInstance().lastActivityClass;
            // The fallback restartActivity replaces the last activity when the previous crash was
            // under 60000 ms ago, when no last activity is known, or when Bugly reports that the
            // last session crashed; for example, a crash 30 s after the previous one restarts
            // restartActivity.
            if (Math.abs(now - PrefsUtils.getLong("SP_KEY_LAST_CRASH_TIME")) < 1000 * 60 ||
                ((cls == null || CrashReport.isLastSessionCrash()) && restartActivity != null)) {
                cls = restartActivity;
            }
            if (cls != null) {
                Intent intent = buildRestartIntent(SessionMonitor.getInstance().lastActivityValues, cls);
                // FLAG_CANCEL_CURRENT replaces any earlier pending restart intent; the alarm fires
                // about 800 ms later, after the process is gone.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                ((AlarmManager)context.getSystemService("alarm")).set(1, System.currentTimeMillis() + 800L, pendingIntent);
            }
        }
        // Written after the restart decision, so the next crash compares against this one.
        PrefsUtils.putLong("SP_KEY_LAST_CRASH_TIME", now);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    /**
     * Copies only entries with a String key and a non-null value of the listed types; other
     * values, such as Long, are dropped. String is tested before CharSequence, so strings keep the
     * String extra.
     */
    private Intent buildRestartIntent(HashMap<String, Object> values, Class<?> classReference) {
        Intent intent = new Intent(context, classReference);
        if(values != null && values.size() > 0) {
            Set set = values.entrySet();
            for(Object aSet : set) {
                Object key = (Object)((Entry)aSet).getKey();
                Object value = ((Entry)aSet).getValue();
                if(key != null && key instanceof String && value != null) {
                    if(value instanceof String) {
                        intent.putExtra((String)key, (String)value);
                    } else if(value instanceof Integer) {
                        intent.putExtra((String)key, ((Integer)value).intValue());
                    } else if(value instanceof Bundle) {
                        intent.putExtra((String)key, (Bundle)value);
                    } else if(value instanceof Float) {
                        intent.putExtra((String)key, ((Float)value).floatValue());
                    } else if(value instanceof Boolean) {
                        intent.putExtra((String)key, ((Boolean)value).booleanValue());
                    } else if(value instanceof Short) {
                        intent.putExtra((String)key, ((Short)value).shortValue());
                    } else if(value instanceof CharSequence) {
                        intent.putExtra((String)key, (CharSequence)value);
                    }
                }
            }
        }
        return intent;
    }
}
