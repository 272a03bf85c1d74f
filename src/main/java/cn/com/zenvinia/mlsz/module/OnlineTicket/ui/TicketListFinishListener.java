/*
 * Closes the ticket list screen when its back button is clicked, by calling finish on the activity
 * given at construction.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

/**
 * 
 * 选票列表界面：点击返回按钮监听器
 *
 */
final class TicketListFinishListener implements View.OnClickListener {
    private final TicketListActivity activity;

    TicketListFinishListener(TicketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
