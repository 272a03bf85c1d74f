/*
 * A ViewPager that runs autoScrollTask, a PageAdvanceTask bound to this pager, on the handler from
 * NetworkUtils.getMainHandler(). The task runs 5000 ms after an adapter is set, after a touch
 * ends, or on attach when no touch is in progress. Pressing or moving cancels it, and detaching
 * cancels it too.
 */
package cn.com.zenvinia.library.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.zenvinia.library.utils.NetworkUtils;

public class LooperViewPager extends ViewPager {
    private static final String TAG = LooperViewPager.class.getSimpleName();
    /**
     * True from a down or move until an up or cancel; keeps onAttachedToWindow from restarting the
     * timer mid-touch.
     */
    boolean touching = false;
    private final Handler handler = NetworkUtils.getMainHandler();

    public LooperViewPager(Context context) {
        super(context);
    }

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() is not masked here, so secondary-pointer actions match no case and leave the
        // timer untouched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private Runnable autoScrollTask = new PageAdvanceTask(this);

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    public final void startAutoScroll() {
        touching = false;
        // Removing first leaves a single pending run, so repeated calls only push the deadline
        // back.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    public final void stopAutoScroll() {
        touching = true;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() != null && !touching) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detaching stops the task from firing on a view that has left the
        // window.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
