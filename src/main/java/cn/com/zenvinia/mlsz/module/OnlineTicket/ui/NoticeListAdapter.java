/*
 * Shows each notice as a row with its title and publish date, reusing row views through a
 * NoticeViewHolder stored in the view tag. Row clicks are reported through noticeListener via
 * NoticeItemClickListener.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

public final class NoticeListAdapter extends BaseListAdapter<CloudOnlineTicket$TkNoticeDetailAns> {

    /**
     * Receives the id of a clicked notice. It must be set before a row is clicked, since the click
     * listener reads it without a null check.
     */
    public NoticeItemListener noticeListener;

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        final NoticeViewHolder viewHolder;
        if (view == null) {
            viewHolder = new NoticeViewHolder(this);
            view = inflater.inflate(R.layout.layout_newest_notice, parent, false);
            viewHolder.titleView = (TextView) view.findViewById(R.id.id_layout_my_orders_title);
            viewHolder.timeView = (TextView) view.findViewById(R.id.id_layout_my_orders_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NoticeViewHolder) view.getTag();
        }
        final CloudOnlineTicket$TkNoticeDetailAns notice = getItem(pos);
        viewHolder.titleView.setText(notice.getTitle());
        viewHolder.timeView.setText(notice.getPublish_date());
        // Set on every bind, not only on inflation, so a recycled row reports the notice now at
        // pos rather than the one it showed before.
        view.setOnClickListener(new NoticeItemClickListener(this, notice));
        return view;
    }
}
