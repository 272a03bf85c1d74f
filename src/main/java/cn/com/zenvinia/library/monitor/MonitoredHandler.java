/*
 * Handler that times each enqueue and each dispatch in wall-clock milliseconds and reports both to
 * the shared HandlerMonitor, tagged as send or dispatch.
 */
package cn.com.zenvinia.library.monitor;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

/**
 * 系统Handler分发消息的入口为dispatchMessage()
 */
public class MonitoredHandler extends Handler {
    /**
     * Read by HandlerMonitor to label messages; when it is null, the handler's own class names the
     * entry.
     */
    Handler.Callback callback;

    public MonitoredHandler() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        long startTime = System.currentTimeMillis();
        // Only the enqueue is timed here, not the message's wait in the queue.
        boolean result = super.sendMessageAtTime(msg, uptimeMillis);
        long endTime = System.currentTimeMillis();
        HandlerMonitor.getInstance().record(startTime, endTime, this, msg, true);
        return result;
    }

    @Override
    public void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        // The timed span includes the Runnable, callback or handleMessage; if that throws, nothing
        // is recorded.
        super.dispatchMessage(msg);
        long endTime = System.currentTimeMillis();
        HandlerMonitor.getInstance().record(startTime, endTime, this, msg, false);
    }

}
