/*
 * Holds a ticket type name, the id and name of the selected ticket, and the list of ticket entries
 * for that type. The three strings can be sent as form fields, while the list only appears in
 * toString and in the JSON built from the getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketInfoAns{
	private String typeName;
	/**
	 * Selected id and name are two independent strings; nothing here checks that they match each
	 * other or an entry in ticketList.
	 */
	private String ticketSelectedId;
	private String ticketSelectedName;
	/**
	 * Kept as the list object passed to the setter.
	 */
	private List<CloudOnlineTicket$TicketInfo> ticketList;
	
	public CloudOnlineTicket$TicketInfoAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setType_name(String typeName) {
		this.typeName = typeName;
	}
	public String getType_name() {
		return typeName;
	}
	
	public void setTicket_selected_id(String ticketSelectedId){
		this.ticketSelectedId = ticketSelectedId;
	}
	public String getTicket_selected_id(){
		return ticketSelectedId;
	}
	
	public void setTicket_selected_name(String ticketSelectedName){
		this.ticketSelectedName = ticketSelectedName;
	}
	public String getTicket_selected_name(){
		return ticketSelectedName;
	}
	
	public void setTicket_list(List<CloudOnlineTicket$TicketInfo> ticketList) {
		this.ticketList = ticketList;
	}
	public List<CloudOnlineTicket$TicketInfo> getTicket_list() {
		return ticketList;
	}
	
	/**
	 * Adds type_name, ticket_selected_id and ticket_selected_name in that order, skipping each
	 * that is null or empty; the ticket list is not written.
	 */
	public void addParams(FormBody.Builder params) {
		if (typeName != null && typeName.length() > 0) {
			params.add("type_name", typeName);
		}
		if (ticketSelectedId != null && ticketSelectedId.length() > 0) {
			params.add("ticket_selected_id", ticketSelectedId);
		}
		if (ticketSelectedName != null && ticketSelectedName.length() > 0) {
			params.add("ticket_selected_name", ticketSelectedName);
		}
	}
	
	@Override
	public String toString() {
		// The ticket list is printed through the list's own toString, and a null list shows as
		// null.
		return " type_name = " + typeName + " ticket_selected_id = " + ticketSelectedId 
				+ " ticket_selected_name = " + ticketSelectedName
				+ " ticket_list = " + ticketList;
	}
	
	/**
	 * On a serialization failure, the trace is printed and null is returned.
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
