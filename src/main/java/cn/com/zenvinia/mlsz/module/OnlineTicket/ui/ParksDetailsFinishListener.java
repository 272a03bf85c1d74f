/*
 * Closes the park detail screen when its back button is clicked, by calling finish on the activity
 * given at construction.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

/**
 * 
 * 公园详情界面：点击返回监听器
 *
 */
final class ParksDetailsFinishListener implements View.OnClickListener {
    private final ParksDetailsActivity activity;

    ParksDetailsFinishListener(ParksDetailsActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
