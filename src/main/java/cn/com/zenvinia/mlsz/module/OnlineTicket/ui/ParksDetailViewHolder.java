/*
 * Caches the looked-up views of a park detail section; the OnlineTicketAdapter is fixed at
 * construction, while the view fields are filled in afterwards.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;

final class ParksDetailViewHolder {
	
	LinearLayout contentLayout;//内容体界面
	LinearLayout footerLayout;//页脚界面
	TextView titleView;//票种布局标题
	LinearLayoutForListView ticketListView;//票种列表
	final OnlineTicketAdapter adapter;

	ParksDetailViewHolder(OnlineTicketAdapter adapter) {
		this.adapter = adapter;
	}

}
