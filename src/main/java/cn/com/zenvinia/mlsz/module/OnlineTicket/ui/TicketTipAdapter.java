/*
 * List adapter that shows the title of each notice detail in a row. Row views are recycled through
 * a TicketTipViewHolder kept in each view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

/**
 * Description:门票须知列表填配器
 */
public final class TicketTipAdapter extends BaseListAdapter<CloudOnlineTicket$TkNoticeDetailAns> {

    /**
     * Adapter that created this one. It is stored but not used in the code here.
     */
    final OnlineTicketAdapter owner;

    public TicketTipAdapter(OnlineTicketAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        TicketTipViewHolder holder;
        // A new row is inflated once and its holder is stored in the tag. A recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            holder = new TicketTipViewHolder(this);
            convertView =
                inflater.inflate(R.layout.layout_ticket_tip_listview_item, parent, false);
            holder.titleText =
                (TextView) convertView.findViewById(R.id.id_layout_ticket_tip_listView_item_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (TicketTipViewHolder) convertView.getTag();
        }

        final CloudOnlineTicket$TkNoticeDetailAns data = getItem(position);
        // The item is not checked for null before its title is read.
        holder.titleText.setText(data.getTitle());
        return convertView;
    }
}
