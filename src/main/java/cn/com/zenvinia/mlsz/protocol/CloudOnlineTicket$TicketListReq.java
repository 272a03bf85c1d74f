/*
 * Builds the park id and paging values for a park's ticket list request, all as strings, for a
 * form or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 公园门票列表
 *
 */
public class CloudOnlineTicket$TicketListReq{
	private String parkId;
	private String pageFlag;
	/**
	 * Row count as text, not checked as a number.
	 */
	private String rows;
	
	public CloudOnlineTicket$TicketListReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setPark_id(String parkId) {
		this.parkId = parkId;
	}
	public String getPark_id() {
		return parkId;
	}
	
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	public void setRows(String rows) {
		this.rows = rows;
	}
	public String getRows() {
		return rows;
	}
	
	/**
	 * Adds park_id, page_flag and rows in that order, leaving out each null or empty value. With
	 * parkId "3", pageFlag "" and rows "20", the body is park_id=3&rows=20.
	 */
	public void addParams(FormBody.Builder params) {
		if (parkId != null && parkId.length() > 0) {
			params.add("park_id", parkId);
		}
		if (pageFlag != null && pageFlag.length() > 0) {
			params.add("page_flag", pageFlag);
		}
		if (rows != null && rows.length() > 0) {
			params.add("rows", rows);
		}
	}
	
	@Override
	public String toString() {
		return " park_id = " + parkId + " page_flag = " + pageFlag + " rows = " + rows;
	}
	
	/**
	 * Null stands in for the JSON, after the trace is printed, on any failure.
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
