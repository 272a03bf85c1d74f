/*
 * Forwards a click on an order row's cancel area to the owning adapter's actionListener as the
 * action string "BTN_CANCEL". That listener must be set before any click.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final String orderId;

    CancelClickListener(OrderListAdapter adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        adapter.actionListener.onAction("BTN_CANCEL");
    }
}
