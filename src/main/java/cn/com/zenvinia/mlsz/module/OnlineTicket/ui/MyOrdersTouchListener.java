/*
 * On every touch, asks the view's parent not to intercept the gesture, and returns false so the
 * view still handles the event itself.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 
 * 订单列表界面：触摸监听器
 *
 */
final class MyOrdersTouchListener implements View.OnTouchListener {
    private final MyOrdersActivity activity;

    MyOrdersTouchListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
