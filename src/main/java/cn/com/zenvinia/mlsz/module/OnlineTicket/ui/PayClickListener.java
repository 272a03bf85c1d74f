/*
 * Forwards a click on an order row's pay area to the owning adapter's actionListener as the action
 * string "BTN_PAY". That listener must be set before any click.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class PayClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final String orderId;

    PayClickListener(OrderListAdapter adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        adapter.actionListener.onAction("BTN_PAY");
    }
}
