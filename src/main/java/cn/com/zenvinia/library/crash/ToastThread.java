/*
 * Shows the crash toast from a background thread, which needs its own Looper for Toast; loop
 * blocks, so the thread lives until the process is killed.
 */
package cn.com.zenvinia.library.crash;

import android.os.Looper;
import android.widget.Toast;

import cn.com.zenvinia.library.utils.LogUtils;

final class ToastThread extends Thread {

    final CrashHandler crashHandler;

    ToastThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public final void run() {
        LogUtils.error("CrashHandler", "toast error");
        Looper.prepare();
        Toast.makeText(crashHandler.context, "很抱歉,出了点小问题", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
