/*
 * Sends the crash throwable to Bugly's caught-exception report on its own thread, swallowing any
 * error so reporting cannot raise a second crash inside the handler.
 */
package cn.com.zenvinia.library.crash;

import com.tencent.bugly.crashreport.CrashReport;

final class CrashReportTask implements Runnable {

    final CrashHandler   handler;
    final Throwable      throwable;

    CrashReportTask(CrashHandler handler, Throwable throwable) {
        this.handler = handler;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        try {
            CrashReport.postCatchedException(throwable);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
}
