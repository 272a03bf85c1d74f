/*
 * Combines a page of parks and a page of notices into one answer, with no form output of its own.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TkParksListAns{
	/**
	 * Each part keeps its own list and page_flag, so the two can page separately.
	 */
	private CloudOnlineTicket$ParkList park;
	private CloudOnlineTicket$NoticeList notice;
	
	public CloudOnlineTicket$TkParksListAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setPark(CloudOnlineTicket$ParkList park) {
		this.park = park;
	}
	public CloudOnlineTicket$ParkList getPark() {
		return park;
	}
	
	public void setNotice(CloudOnlineTicket$NoticeList notice) {
		this.notice = notice;
	}
	public CloudOnlineTicket$NoticeList getNotice() {
		return notice;
	}
	
	/**
	 * Intentionally adds nothing: neither part nor its page_flag is written to the builder.
	 */
	public void addParams(FormBody.Builder params) {
	}
	
	@Override
	public String toString() {
		// A null part prints as empty text rather than null; otherwise each part's own toString is
		// used.
		return new StringBuilder(" park = ").append(null == park ? "" : park.toString())
				.append(" notice = ").append(null == notice ? "" : notice.toString()).toString();
	}
	
	/**
	 * Null is returned after the trace is printed if serialization throws.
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
