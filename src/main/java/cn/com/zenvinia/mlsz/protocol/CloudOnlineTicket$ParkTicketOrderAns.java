/*
 * Holds the result of a ticket order as an integer state plus a message, with form, text and JSON
 * output.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$ParkTicketOrderAns{
	/**
	 * A primitive int, so an unset state reads as 0 and can never be absent.
	 */
	private int state;
	private String msg;
	
	public CloudOnlineTicket$ParkTicketOrderAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	public int getState() {
		return state;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg() {
		return msg;
	}
	
	public void addParams(FormBody.Builder params) {
		// State is always added, turned to text by concatenation, so 0 becomes "0"; msg is skipped
		// when null or empty.
		params.add("state", "" + state);
		if (msg != null && msg.length() > 0) {
			params.add("msg", msg);
		}
	}
	
	@Override
	public String toString() {
		return " state = " + state + " msg = " + msg;
	}
	
	/**
	 * On failure, the trace is printed and null is returned.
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
