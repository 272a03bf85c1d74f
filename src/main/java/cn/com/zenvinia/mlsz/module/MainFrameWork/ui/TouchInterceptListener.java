/*
 * On every touch, asks the touched view's parent not to intercept the gesture, then leaves the
 * event for the view's own handling.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import cn.jiajixin.nuwa.Hack;

final class TouchInterceptListener implements View.OnTouchListener {

    final MainActivity activity;

    TouchInterceptListener(MainActivity activityparam) {
        this.activity = activityparam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        //"父控件不要拦截子控件事件"。
        parent.requestDisallowInterceptTouchEvent(true);
        // Returning false means this listener does not consume the event, so the view still
        // processes it normally.
        return false;
    }
}
