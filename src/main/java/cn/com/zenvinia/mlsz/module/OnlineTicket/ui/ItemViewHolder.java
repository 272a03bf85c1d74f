/*
 * Holds the icon, focus layout and two text views of one list row, along with the
 * OnlineTicketAdapter that created it.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.widgets.FocusPressLayout;

final class ItemViewHolder {

    final OnlineTicketAdapter owner;

    ImageView icon;

    FocusPressLayout focusLayout;

    TextView titleText, subText;

    ItemViewHolder(OnlineTicketAdapter owner) {
        this.owner = owner;
    }
}
