/*
 * Holds an id and a status string for a cancel result, and writes them into an OkHttp form body, a
 * debug string or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$CancleOrderAns{
	private String id;
	private String status;
	
	public CloudOnlineTicket$CancleOrderAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
	/**
	 * Adds id and then status, skipping any value that is null or empty; a status of "" therefore
	 * sends no status key at all.
	 */
	public void addParams(FormBody.Builder params){
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (status != null && status.length() > 0) {
			params.add("status", status);
		}
	}
	
	@Override
	public String toString() {
		return " id = " + id + " status = " + status;
	}
	
	/**
	 * fastjson reads the public getters; any Throwable is printed and null is returned in place of
	 * the JSON text.
	 */
	public String toJson(){
		String json = null;
		try {
			json = JSON.toJSONString(this);
		} catch (Throwable e) {
			e.printStackTrace();
	    }
		return json;
	}
}
