/*
 * Builds the paging values page_flag and rows for a notice list request, both kept as strings and
 * written to a form or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 公告列表
 *
 */
public class CloudOnlineTicket$NoticeListReq{
	private String pageFlag;
	/**
	 * Row count held as text; nothing checks that it is numeric, so any non-empty string is sent.
	 */
	private String rows;
	
	public CloudOnlineTicket$NoticeListReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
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
	 * Adds page_flag before rows and drops each one that is null or empty; with pageFlag "2" and
	 * rows "", the body gets only page_flag=2.
	 */
	public void addParams(FormBody.Builder params) {
		if (pageFlag != null && pageFlag.length() > 0) {
			params.add("page_flag", pageFlag);
		}
		if (rows != null && rows.length() > 0) {
			params.add("rows", rows);
		}
	}
	
	@Override
	public String toString() {
		return " page_flag = " + pageFlag + " rows = " + rows;
	}
	
	/**
	 * On any failure in fastjson, the trace is printed and null comes back.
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
