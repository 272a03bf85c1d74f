/*
 * Builds the status filter and paging values for listing a user's orders, all as strings, for a
 * form body or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 个人售票列表
 *
 */
public class CloudOnlineTicket$PersonalOrderListReq{
	/**
	 * Status filter sent as given; an empty string means no status key goes out.
	 */
	private String status;
	private String pageFlag;
	private String rows;
	
	public CloudOnlineTicket$PersonalOrderListReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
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
	 * Adds status, page_flag and rows in that order, skipping each that is null or empty. With
	 * status "", pageFlag "1" and rows "10", the body becomes page_flag=1&rows=10.
	 */
	public void addParams(FormBody.Builder param) {
		if (status != null && status.length() > 0) {
			param.add("status", status);
		}
		if (pageFlag != null && pageFlag.length() > 0) {
			param.add("page_flag", pageFlag);
		}
		if (rows != null && rows.length() > 0) {
			param.add("rows", rows);
		}
	}
	
	@Override
	public String toString() {
		// Unset values show as null in the text.
		return " status = " + status + " page_flag = " + pageFlag + " rows = " + rows;
	}
	
	/**
	 * Any Throwable from serialization is printed and null is returned.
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
