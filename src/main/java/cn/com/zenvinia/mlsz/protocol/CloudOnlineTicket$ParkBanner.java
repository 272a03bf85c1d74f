/*
 * Holds the title and image URL of one park banner entry, with form, text and JSON output.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * ------------------------- 公园列表 ------------------------------------
 */
public class CloudOnlineTicket$ParkBanner{
	private String title;
	/**
	 * URL kept as plain text; nothing checks its form.
	 */
	private String imageUrl;
	
	public CloudOnlineTicket$ParkBanner() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	
	/**
	 * The image_url accessor name makes fastjson use the snake_case key image_url.
	 */
	public void setImage_url(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImage_url() {
		return imageUrl;
	}
	
	/**
	 * Adds title and then image_url, omitting each that is null or empty; with title "" and
	 * imageUrl "x.png", the body gets only image_url=x.png.
	 */
	public void addParams(FormBody.Builder params) {
		if (title != null && title.length() > 0) {
			params.add("title", title);
		}
		if (imageUrl != null && imageUrl.length() > 0) {
			params.add("image_url", imageUrl);
		}
	}
	
	@Override
	public String toString() {
		return " title = " + title + " image_url = " + imageUrl;
	}
	
	/**
	 * Returns null, after printing the trace, when serialization throws.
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
