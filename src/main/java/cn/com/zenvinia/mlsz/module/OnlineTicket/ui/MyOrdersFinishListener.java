/*
 * Closes the order list screen when its back button is clicked, by calling finish on the activity
 * given at construction.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

/**
 * 
 * 订单列表界面：返回按钮点击监听器
 *
 */
final class MyOrdersFinishListener implements View.OnClickListener {
    private final MyOrdersActivity activity;

    MyOrdersFinishListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
