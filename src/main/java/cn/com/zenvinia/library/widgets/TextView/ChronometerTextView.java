/*
 * Shows a running day/hour/minute/second clock that changes once a second, counting up or down.
 * setTime seeds the shared elapsedSeconds and starts the loop by running the ChronometerTicker at
 * once. The ticker then reschedules itself on this view's handler. The attach and detach callbacks
 * stop that loop and restart it.
 */
package cn.com.zenvinia.library.widgets.TextView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class ChronometerTextView extends TextView {

    long elapsedSeconds;

    Runnable tickTask = new ChronometerTicker(this);
    public Boolean countDown = false; // 是否是倒计时
    Handler handler = new Handler();
    boolean ticking = false;

    public ChronometerTextView(Context context) {
        this(context, null);
    }

    public ChronometerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChronometerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTime(long seconds) {
        this.elapsedSeconds = seconds;
        this.ticking = true;
        // Removing any queued tick first keeps a repeated setTime call from starting a second
        // one-second loop beside the first.
        this.handler.removeCallbacks(this.tickTask);
        // The tick changes the value before showing it, so setTime(10) shows 11 when counting up
        // and 9 when counting down.
        this.tickTask.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.ticking) {
            this.handler.removeCallbacks(this.tickTask);
            this.handler.post(this.tickTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.tickTask);
        super.onDetachedFromWindow();
    }

}
