/*
 * Holds one notice with its id, title, content and publish time and date, all as strings; entries
 * of this type fill the notice list pages.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TkNoticeDetailAns{
	private String id;
	private String title;
	/**
	 * Free text, sent unchanged; OkHttp's form encoding handles spaces and non-ASCII characters.
	 */
	private String content;
	/**
	 * Publish time and date are separate strings, stored and sent without parsing.
	 */
	private String publishTime;
	private String publishDate;
	
	public CloudOnlineTicket$TkNoticeDetailAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	
	public void setContent(String content){
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	
	/**
	 * The publish_time accessor name gives fastjson its JSON key for publishTime.
	 */
	public void setPublish_time(String publishTime){
		this.publishTime = publishTime;
	}
	public String getPublish_time(){
		return publishTime;
	}
	
	public void setPublish_date(String publishDate){
		this.publishDate = publishDate;
	}
	public String getPublish_date(){
		return publishDate;
	}
	
	/**
	 * Adds id, title, content, publish_time and publish_date in that order, skipping each that is
	 * null or empty; a notice with title "" sends no title key.
	 */
	public void addParams(FormBody.Builder params){
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (title != null && title.length() > 0) {
			params.add("title", title);
		}
		if (content != null && content.length() > 0) {
			params.add("content", content);
		}
		if (publishTime != null && publishTime.length() > 0) {
			params.add("publish_time", publishTime);
		}
		if (publishDate != null && publishDate.length() > 0) {
			params.add("publish_date", publishDate);
		}
	}
	
	@Override
	public String toString() {
		// Unset fields print as null, and content is printed in full.
		return " id = " + id + " title = " + title
				+ " content = " + content + " publish_time = " + publishTime
				+ " publish_date = " + publishDate;
	}
	
	/**
	 * Returns null after printing the trace if any getter or fastjson throws.
	 */
	public String toJson(){
		String json = null;
		try {
			json = JSON.toJSONString(this);
		} catch (Throwable e) {
			e.printStackTrace();
	    }
		return json;
	}
}
