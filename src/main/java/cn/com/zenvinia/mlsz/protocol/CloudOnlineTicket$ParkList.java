/*
 * Holds one page of park detail entries plus a page_flag string; the combined park and notice
 * answer uses it as its park part.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$ParkList{
	/**
	 * Elements carry full park details, banners included, but none of them reach the form body.
	 */
	private List<CloudOnlineTicket$ParkDetailAns> list;
	private String pageFlag;
	
	public CloudOnlineTicket$ParkList() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setList(List<CloudOnlineTicket$ParkDetailAns> list) {
		this.list = list;
	}
	public List<CloudOnlineTicket$ParkDetailAns> getList() {
		return list;
	}
	
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	/**
	 * Only page_flag is written; a null or empty flag leaves the builder untouched.
	 */
	public void addParams(FormBody.Builder params) {
		if (pageFlag != null && pageFlag.length() > 0) {
			params.add("page_flag", pageFlag);
		}
	}
	
	@Override
	public String toString() {
		// A null list or flag appears as null in the text.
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
