/*
 * Handles a tap on a park card by reporting type 2, together with the id of the park detail
 * captured when the row was bound, to the adapter's presenter.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;

/**
 * 园区信息的点击事件
 */

final class ParkerClickListener implements View.OnClickListener {
    final OnlineTicketAdapter adapter;
    final CloudOnlineTicket$ParkDetailAns parkDetail;

    ParkerClickListener(OnlineTicketAdapter adapter, CloudOnlineTicket$ParkDetailAns parkDetail) {
        this.adapter = adapter;
        this.parkDetail = parkDetail;
    }

    @Override
    public final void onClick(View v) {
        adapter.presenter.onItemSelected(2,parkDetail.getId());
    }
}
