/*
 * Holds the ticket id and purchase count, both as strings, for an order request and writes them
 * into a form body or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 门票下订单
 *
 */
public class CloudOnlineTicket$ParkTicketOrderReq{
	//门票id
	private String ticketId;
	//购买门票数量
	private String num;
	
	public CloudOnlineTicket$ParkTicketOrderReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The ticket_id accessor name sets the JSON key fastjson uses for ticketId.
	 */
	public void setTicket_id(String ticketId) {
		this.ticketId = ticketId;
	}
	public String getTicket_id() {
		return ticketId;
	}
	
	public void setNum(String num) {
		this.num = num;
	}
	public String getNum() {
		return num;
	}
	
	/**
	 * Sends ticket_id and then num, dropping each that is null or empty; num is not checked as a
	 * number, so a value such as "0" is sent as given.
	 */
	public void addParams(FormBody.Builder params) {
		if (ticketId != null && ticketId.length() > 0) {
			params.add("ticket_id", ticketId);
		}
		if (num != null && num.length() > 0) {
			params.add("num", num);
		}
	}
	
	@Override
	public String toString() {
		return " ticket_id = " + ticketId + " num = " + num;
	}
	
	/**
	 * Printing the trace and returning null is the response to any fastjson failure.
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
