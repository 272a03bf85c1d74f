/*
 * Carries the id used to issue a ticket and turns it into a form field or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 出票
 *
 */
public class CloudOnlineTicket$TakeTicketReq{
	private String id;
	
	public CloudOnlineTicket$TakeTicketReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	/**
	 * A null or empty id means nothing is added.
	 */
	public void addParams(FormBody.Builder param) {
		if (id != null && id.length() > 0) {
			param.add("id", id);
		}
	}
	
	@Override
	public String toString() {
		return " id = " + id;
	}
	
	/**
	 * On failure, the stack trace is printed and null is returned.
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
