/*
 * Handles a click on a ticket row: it redraws the adapter's rows, then, if a TicketSelectListener
 * is set, passes it the captured name and the ticket's id.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.OnlineTicket.model.TicketInfoData;

final class TicketItemClickListener implements View.OnClickListener {
	private final TicketChooseAdapter adapter;
	private final String ticketName ;
	private final TicketInfoData ticket;
	
	TicketItemClickListener(TicketChooseAdapter adapter, String ticketName, TicketInfoData ticket) {
		this.adapter = adapter;
		this.ticketName = ticketName;
		this.ticket = ticket;
	}
	@Override
	public void onClick(View view) {
		adapter.notifyDataSetChanged();
		if(adapter.listener != null) {
			adapter.listener.onTicketSelected(ticketName, ticket.getId());
		}
	}
}
