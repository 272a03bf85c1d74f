/*
 * Handles a tap on the notice footer the same way as the body: type 1 with an empty id goes to the
 * adapter's presenter.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

/**
 * 须知"查看更多"的点击事件
 */

final class TicketTipMoreClickListener implements View.OnClickListener {
    final OnlineTicketAdapter adapter;

    TicketTipMoreClickListener(OnlineTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.presenter.onItemSelected(1,"");
    }
}
