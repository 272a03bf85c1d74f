/*
 * Holds one page of notice entries plus a page_flag string. Only page_flag goes into the form
 * body, while the list shows up in toString and in the JSON built from the getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$NoticeList{
	/**
	 * Stored by reference: the setter keeps the caller's list object, so later changes made
	 * through it show here.
	 */
	private List<CloudOnlineTicket$TkNoticeDetailAns> list;
	private String pageFlag;
	
	public CloudOnlineTicket$NoticeList() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setList(List<CloudOnlineTicket$TkNoticeDetailAns> list){
		this.list = list;
	}
	public List<CloudOnlineTicket$TkNoticeDetailAns> getList(){
		return list;
	}
	
	/**
	 * The getter and setter are named page_flag, so fastjson maps the JSON key page_flag onto
	 * pageFlag.
	 */
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	/**
	 * The list is never written to the form; a null or empty pageFlag adds nothing.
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
