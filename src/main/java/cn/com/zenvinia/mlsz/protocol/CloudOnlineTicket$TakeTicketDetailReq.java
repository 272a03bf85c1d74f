/*
 * Carries one id for a take-ticket detail request, as a form field or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TakeTicketDetailReq{
	private String id;
	
	public CloudOnlineTicket$TakeTicketDetailReq() {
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
	 * id is added only when present and non-empty.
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
	 * Returns null after printing the trace on any fastjson failure.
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
