/*
 * Holds a ticket id and a count for a fee request and writes them into a form or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketFeeInfoReq{
	private String id;
	/**
	 * Count as a string; a non-numeric value is passed on unchanged.
	 */
	private String ticketNum;
	
	public CloudOnlineTicket$TicketFeeInfoReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	public void setTicket_num(String ticketNum) {
		this.ticketNum = ticketNum;
	}
	public String getTicket_num() {
		return ticketNum;
	}
	
	/**
	 * Adds id and then ticket_num, each only when non-null and non-empty; id "5" with ticketNum ""
	 * yields just id=5.
	 */
	public void addParams(FormBody.Builder params) {
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (ticketNum != null && ticketNum.length() > 0) {
			params.add("ticket_num", ticketNum);
		}
	}
	
	@Override
	public String toString() {
		return " id = " + id + " ticket_num = " + ticketNum;
	}
	
	/**
	 * Any Throwable is printed and null returned.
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
