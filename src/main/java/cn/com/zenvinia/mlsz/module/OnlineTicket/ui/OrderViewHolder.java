/*
 * Holds a row's views so that OrderListAdapter does not look them up again for each bind.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.widgets.FocusPressLayout;

/**
 * Cached row views for OrderListAdapter. The adapter fills in the fields.
 */
final class OrderViewHolder {

    /**
     * Keeps a reference to the adapter that created this holder.
     */
    final OrderListAdapter owner;

    TextView titleView, timeView, ticketTypeView, ticketPriceView, ticketNumView, discountView, totalFeeView;

    LinearLayout itemLayout;

    TextView cancelButton, payButton, overtimeView;

    FocusPressLayout cancelPayLayout, payLayout;

    OrderViewHolder(OrderListAdapter owner) {
        this.owner = owner;
    }
}
