/*
 * Groups the tickets of one type under a type name; these groups make up the page in the ticket
 * list answer.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketDetail{
	private String typeName;
	/**
	 * Ticket entries held by reference as set; they are not written to the form.
	 */
	private List<CloudOnlineTicket$TicketData> ticketList;
	
	public CloudOnlineTicket$TicketDetail() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setType_name(String typeName) {
		this.typeName = typeName;
	}
	public String getType_name() {
		return typeName;
	}
	
	public void setTicket_list(List<CloudOnlineTicket$TicketData> ticketList) {
		this.ticketList = ticketList;
	}
	public List<CloudOnlineTicket$TicketData> getTicket_list() {
		return ticketList;
	}
	
	/**
	 * Only type_name is sent, and only when it is non-null and non-empty; the ticket list never
	 * reaches the builder.
	 */
	public void addParams(FormBody.Builder params) {
		if (typeName != null && typeName.length() > 0) {
			params.add("type_name", typeName);
		}
	}
	
	@Override
	public String toString() {
		return " type_name = " + typeName + " ticket_list = " + ticketList;
	}
	
	/**
	 * Null comes back, with the trace printed, on any serialization failure.
	 */
	public String toJson() {
		String json = null;
		try {
			json = JSON.toJSONString(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return json;
	}
}
