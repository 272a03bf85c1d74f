/*
 * Keeps a ticket row's name text and selection marker so TicketChooseAdapter can rebind a recycled
 * row without looking them up again.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;
import android.widget.TextView;

final class TicketItemHolder {
	final TicketChooseAdapter adapter;
	TextView nameView;
	View selectTag;
	
	TicketItemHolder(TicketChooseAdapter adapter) {
		this.adapter = adapter;
	}
}
