/*
 * Holds a page of notice entries and a page_flag marker as an answer type. The entries appear only
 * in toString and JSON, while form output carries just the flag.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$NoticeListAns{
	/**
	 * Kept as the exact list passed to the setter, with no copy made.
	 */
	private List<CloudOnlineTicket$TkNoticeDetailAns> list;
	private String pageFlag;
	
	public CloudOnlineTicket$NoticeListAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setList(List<CloudOnlineTicket$TkNoticeDetailAns> list){
		this.list = list;
	}
	public List<CloudOnlineTicket$TkNoticeDetailAns> getList(){
		return list;
	}
	
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	/**
	 * Only page_flag is sent; for example, pageFlag "" leaves the builder unchanged even when the
	 * list has entries.
	 */
	public void addParams(FormBody.Builder params) {
		if (pageFlag != null && pageFlag.length() > 0) {
			params.add("page_flag", pageFlag);
		}
	}
	
	@Override
	public String toString() {
		// A null list or flag prints as the text null.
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
