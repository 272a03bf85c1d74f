/*
 * Carries one order id for a refund detail request, as a form field or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$RefundTicketDetailReq{
	private String id;
	
	public CloudOnlineTicket$RefundTicketDetailReq() {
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
	 * The id goes into the form only when it is non-null and non-empty.
	 */
	public void addParams(FormBody.Builder params) {
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
	}
	
	@Override
	public String toString() {
		return " id = " + id;
	}
	
	/**
	 * Null is returned if fastjson fails.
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
