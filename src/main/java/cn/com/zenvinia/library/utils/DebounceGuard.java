/*
 * Makes the user confirm an action by calling twice. The first tryAcquire shows a prompt and
 * schedules a reset; a second call before the reset runs returns true. The running flag is cleared
 * by that second call or by DebounceResetTask.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;

import cn.com.zenvinia.library.base.UIHandler;

/**
 * 二次确认保护<br>
 * 首次调用显示提示并返回false, 在指定毫秒数内再次调用返回true
 *
 */
public final class DebounceGuard
{
    private Context context;
    /**
     * Package-private so DebounceResetTask can clear it.
     */
    boolean running = false;
    /**
     * Used as the reset delay and also passed to ToastUtils.show with the prompt.
     */
    private int delayMillis = 2400;
    private String requestKey;
    
    private UIHandler handler;
    private Runnable resetTask = new DebounceResetTask(this);
    
    /**
     * 构造方法
     * 
     * @param context 上下文对象
     * @param requestKey 提示文本
     */
    public DebounceGuard(Context context, String requestKey)
    {
        this.context = context;
        this.requestKey = requestKey;
        // Bound to the main looper, so the reset task runs on the UI thread.
        this.handler = new UIHandler(context.getMainLooper());
    }
    
    /**
     * 尝试获取请求权限
     *
     * @return true-在指定时间内的第二次调用 / false-首次调用, 已显示提示
     */
    public final boolean tryAcquire()
    {
        // Confirmed: the flag is cleared so the next call starts over, while the queued reset
        // later clears an already false flag.
        if (running)
        {
            try
            {
                running = false;
            }
            catch (Exception e)
            {
            }
            
            return true;
        }
        else
        {
            running = true;
            // Dropping any earlier reset keeps only one pending, so the window counts from this
            // call.
            handler.removeCallbacks(resetTask);
            handler.postDelayed(resetTask, delayMillis);
            try
            {
                ToastUtils.show(context, requestKey, delayMillis);
            }
            catch(Exception e)
            {
            }
            return false;
        }
    }
}
