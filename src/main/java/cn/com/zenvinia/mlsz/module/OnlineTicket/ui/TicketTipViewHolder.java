/*
 * Holds the title view of one TicketTipAdapter row and a link back to that adapter.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.widget.TextView;

public final class TicketTipViewHolder {

    TextView titleText;

    final TicketTipAdapter owner;

    public TicketTipViewHolder(TicketTipAdapter owner) {
        this.owner = owner;
    }
}
