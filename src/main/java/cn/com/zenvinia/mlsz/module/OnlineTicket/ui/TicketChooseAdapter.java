/*
 * Lists ticket types for choosing. Each row shows the ticket name, marks the row whose name equals
 * selectedName, and gets a click listener that reports the choice to this adapter's listener.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.model.TicketInfoData;

/**
 * 
 * 选票数量视图：票种列表适配器
 */
public final class TicketChooseAdapter extends BaseListAdapter<TicketInfoData> {
	
	/**
	 * Compared with each ticket name using equals; while it is null, no row is marked.
	 */
	String selectedName;
	TicketSelectListener listener;
	
	public TicketChooseAdapter(Context context) {
		super(context);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketItemHolder holder;
		// Rows are recycled: a view is inflated and its holder stored as the tag only when
		// convertView is null.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_ticket_choose, parent, false);
			holder = new TicketItemHolder(this);
			holder.nameView = (TextView)convertView.findViewById(R.id.id_activity_ticketList_name);
			holder.selectTag = convertView.findViewById(R.id.id_activity_ticketList_item_select_tag);
			convertView.setTag(holder);
		} else {
			holder = (TicketItemHolder)convertView.getTag();
		}
		TicketInfoData ticket = getItem(position);
		String name = ticket.getTicket_name();
		holder.nameView.setText(name);
		// A new listener is attached on every bind, because a recycled row may now show a
		// different ticket.
		convertView.setOnClickListener(new TicketItemClickListener(this, name, ticket));
		// The ticket name must be non-null, since equals is called on it.
		holder.selectTag.setVisibility(name.equals(selectedName) ? View.VISIBLE: View.INVISIBLE);
		return convertView;
	}
}
