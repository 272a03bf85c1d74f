/*
 * Holds one page of ticket type groups plus a page_flag string; form output carries only the flag.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketListAns{
	/**
	 * Groups are kept by reference; their tickets never reach the form.
	 */
	private List<CloudOnlineTicket$TicketDetail> list;
	private String pageFlag;
	
	public CloudOnlineTicket$TicketListAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setList(List<CloudOnlineTicket$TicketDetail> list) {
		this.list = list;
	}
	public List<CloudOnlineTicket$TicketDetail> getList() {
		return list;
	}
	
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	/**
	 * Writes page_flag only when non-null and non-empty; the list is never added.
	 */
	public void addParams(FormBody.Builder params) {
		if (pageFlag != null && pageFlag.length() > 0) {
			params.add("page_flag", pageFlag);
		}
	}
	
	@Override
	public String toString() {
		return " list = " + list + " page_flag = " + pageFlag;
	}
	
	/**
	 * Any failure in fastjson prints the trace and returns null.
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
