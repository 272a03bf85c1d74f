/*
 * Handles a tap on the notice body by reporting type 1 with an empty id to the adapter's
 * presenter.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

/**
 * 须知区域的点击事件
 */

final class TicketTipClickListener implements View.OnClickListener {
    final OnlineTicketAdapter adapter;

    TicketTipClickListener(OnlineTicketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.presenter.onItemSelected(1,"");
    }
}
