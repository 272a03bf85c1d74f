/*
 * Carries the id of an order to refund and writes it into a form body or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 退票
 *
 */
public class CloudOnlineTicket$RefundTicketReq{
	private String id;
	
	public CloudOnlineTicket$RefundTicketReq() {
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
	 * Skips the id when it is null or empty, leaving the builder unchanged.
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
	 * After printing the trace, null stands in for the JSON when serialization fails.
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
