/*
 * Holds a park id and a type id for a ticket info request, as a form body or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketInfoReq{
	private String parkId;
	private String typeId;
	
	public CloudOnlineTicket$TicketInfoReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setPark_id(String parkId) {
		this.parkId = parkId;
	}
	public String getPark_id() {
		return parkId;
	}
	
	public void setType_id(String typeId) {
		this.typeId = typeId;
	}
	public String getType_id() {
		return typeId;
	}
	
	/**
	 * Adds park_id before type_id, dropping each that is null or empty; parkId "3" with typeId
	 * unset yields only park_id=3.
	 */
	public void addParams(FormBody.Builder params) {
		if (parkId != null && parkId.length() > 0) {
			params.add("park_id", parkId);
		}
		if (typeId != null && typeId.length() > 0) {
			params.add("type_id", typeId);
		}
	}
	
	@Override
	public String toString() {
		return " park_id = " + parkId + " type_id = " + typeId;
	}
	
	/**
	 * Returns null after printing the trace if fastjson fails.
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
