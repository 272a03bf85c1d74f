/*
 * Carries the id of one park for a detail request, as a form field or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$ParkDetailReq{
	private String id;
	
	public CloudOnlineTicket$ParkDetailReq() {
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
	 * The id is added only when it is non-null and non-empty.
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
	 * Null is the result if serialization throws.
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
