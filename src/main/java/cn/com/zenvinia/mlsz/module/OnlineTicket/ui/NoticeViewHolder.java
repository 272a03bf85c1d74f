/*
 * Caches a notice row's title and date TextViews so NoticeListAdapter looks them up once per
 * inflated row.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.widget.TextView;

public final class NoticeViewHolder {

    TextView titleView;
    TextView timeView;

    final NoticeListAdapter adapter;
    public NoticeViewHolder(NoticeListAdapter adapter) {
        this.adapter = adapter;
    }
}
