/*
 * Carries a single id for a cancel request and turns it into a form field or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 取消预定
 */
public class CloudOnlineTicket$CancleOrderReq{
	private String id;
	
	public CloudOnlineTicket$CancleOrderReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	
	/**
	 * Writes id only when it is non-null and non-empty; otherwise the builder is left as it was.
	 */
	public void addParams(FormBody.Builder params){
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
	}
	
	@Override
	public String toString() {
		return " id = " + id;
	}
	
	/**
	 * Returns null after printing the stack trace if fastjson throws.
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
