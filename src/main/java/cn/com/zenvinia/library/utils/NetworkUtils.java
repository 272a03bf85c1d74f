/*
 * Static helpers for running work off the main thread on a shared cached thread pool. They also
 * post work to, or check for, the main thread through a Handler on the main Looper.
 */
package cn.com.zenvinia.library.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkUtils {

    private static ExecutorService executor;

    private static Handler mainHandler;

    static {
        executor = Executors.newCachedThreadPool();

        // The Handler is bound to the main Looper, so this class may be loaded from any thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }


    public static void execute(final Runnable runnable) {
        executor.submit(runnable);
    }

    public static void post(final Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(final Runnable runnable,
                                   final long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public static boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }

}
