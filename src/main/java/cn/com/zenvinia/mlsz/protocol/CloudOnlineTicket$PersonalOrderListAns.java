/*
 * Holds one page of order details plus a page_flag string; form output carries only the flag,
 * while the orders show in toString and JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$PersonalOrderListAns{
	/**
	 * Order entries are kept as the exact list handed to the setter.
	 */
	private List<CloudOnlineTicket$OrderDetail> list;
	private String pageFlag;
	
	public CloudOnlineTicket$PersonalOrderListAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setList(List<CloudOnlineTicket$OrderDetail> list){
		this.list = list;
	}
	public List<CloudOnlineTicket$OrderDetail> getList(){
		return list;
	}
	
	public void setPage_flag(String pageFlag) {
		this.pageFlag = pageFlag;
	}
	public String getPage_flag() {
		return pageFlag;
	}
	
	/**
	 * Writes page_flag when it is non-null and non-empty and nothing else; the orders are never
	 * added.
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
	 * Yields null, after printing the stack trace, if fastjson throws.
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
