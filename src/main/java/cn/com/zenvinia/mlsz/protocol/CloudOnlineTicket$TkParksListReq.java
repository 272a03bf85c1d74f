/*
 * Builds the paging values for parks and for notices in one request, each pair kept as strings
 * under keys prefixed park_ and notice_, so the two lists can be paged on their own.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 同时请求公园列表和消息列表
 *
 */
public class CloudOnlineTicket$TkParksListReq{
	/**
	 * Park paging marker, independent of the notice one.
	 */
	private String parkPageFlag;
	/**
	 * Row count for parks as text, with no numeric check.
	 */
	private String parkRows;
	private String noticePageFlag;
	/**
	 * Row count for notices as text, with no numeric check.
	 */
	private String noticeRows;
	
	public CloudOnlineTicket$TkParksListReq() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setPark_page_flag(String parkPageFlag) {
		this.parkPageFlag = parkPageFlag;
	}
	public String getPark_page_flag() {
		return parkPageFlag;
	}
	
	public void setPark_rows(String parkRows) {
		this.parkRows = parkRows;
	}
	public String getPark_rows() {
		return parkRows;
	}
	
	public void setNotice_page_flag(String noticePageFlag) {
		this.noticePageFlag = noticePageFlag;
	}
	public String getNotice_page_flag() {
		return noticePageFlag;
	}
	
	public void setNotice_rows(String noticeRows) {
		this.noticeRows = noticeRows;
	}
	public String getNotice_rows() {
		return noticeRows;
	}
	
	/**
	 * Adds park_page_flag, park_rows, notice_page_flag and notice_rows in that order, skipping
	 * each that is null or empty. With parkPageFlag "1", parkRows "10" and the notice values
	 * unset, the body is park_page_flag=1&park_rows=10 and carries no notice paging.
	 */
	public void addParams(FormBody.Builder params) {
		if (parkPageFlag != null && parkPageFlag.length() > 0) {
			params.add("park_page_flag", parkPageFlag);
		}
		if (parkRows != null && parkRows.length() > 0) {
			params.add("park_rows", parkRows);
		}
		if (noticePageFlag != null && noticePageFlag.length() > 0) {
			params.add("notice_page_flag", noticePageFlag);
		}
		if (noticeRows != null && noticeRows.length() > 0) {
			params.add("notice_rows", noticeRows);
		}
	}
	
	@Override
	public String toString() {
		// All four values appear, with null for unset ones.
		return " park_page_flag = " + parkPageFlag + " park_rows = " + parkRows
				+ " notice_page_flag = " + noticePageFlag + " notice_rows = " + noticeRows;
	}
	
	/**
	 * Any Throwable from fastjson is printed and null is returned.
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
