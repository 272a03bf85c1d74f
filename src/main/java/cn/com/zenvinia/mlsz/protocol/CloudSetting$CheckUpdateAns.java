/*
 * Holds the fields of an update-check answer as eight strings, each with a getter and setter. It
 * offers three ways to put them out: addParams copies the non-empty ones into an OkHttp form,
 * toString builds a log line, and toJson hands the object to fastjson. None of these three methods
 * changes state, so they can be called in any order and as often as needed. Only the setters write
 * the fields, and every field stays null until it is set.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 检查运行版本应答消息
 */
public class CloudSetting$CheckUpdateAns
{
    private String version;

    private String jar_version;

    private String js_version;
    
    private String jar_url;

    private String js_url;

    private String app_url;

    private String content;
    
    private String properties;

    public CloudSetting$CheckUpdateAns()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }
    
    public void setJar_version(String jar_version) {
        this.jar_version = jar_version;
    }

    public String getJar_version() {
        return this.jar_version;
    }
    
    public void setJs_version(String js_version) {
        this.js_version = js_version;
    }

    public String getJs_version() {
        return this.js_version;
    }
    
    public void setJar_url(String jar_url) {
        this.jar_url = jar_url;
    }

    public String getJar_url() {
        return this.jar_url;
    }
    
    public void setJs_url(String js_url) {
        this.js_url = js_url;
    }

    public String getJs_url() {
        return this.js_url;
    }
    
    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getApp_url() {
        return this.app_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }
    
    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getProperties() {
        return this.properties;
    }

    /**
     * Appends each field as a form pair named after the field, in declaration order, skipping null
     * and zero-length values. For example, version "2.1" with jar_version "" adds only
     * version=2.1. Calling it twice on the same builder appends each pair twice, because the
     * builder keeps a list rather than a map.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.version != null && this.version.length() > 0)
			params.add("version", this.version);
    	
    	if (this.jar_version != null && this.jar_version.length() > 0)
			params.add("jar_version", this.jar_version);
    	
    	if (this.js_version != null && this.js_version.length() > 0)
			params.add("js_version", this.js_version);
    	
    	if (this.jar_url != null && this.jar_url.length() > 0)
			params.add("jar_url", this.jar_url);
    	
    	if (this.js_url != null && this.js_url.length() > 0)
			params.add("js_url", this.js_url);
    	
    	if (this.app_url != null && this.app_url.length() > 0)
			params.add("app_url", this.app_url);
    	
    	if (this.content != null && this.content.length() > 0)
			params.add("content", this.content);
    	
    	if (this.properties != null && this.properties.length() > 0)
			params.add("properties", this.properties);
    }
    
    /**
     * Unset fields appear as the word null, since string concatenation renders a null reference
     * that way, so all eight names always show.
     */
    public String toString()
    {
    	return " version = " + this.version + " jar_version = " + this.jar_version + " js_version = " + this.js_version + " jar_url = " + this.jar_url + " js_url = " + this.js_url + " app_url = " + this.app_url + " content = " + this.content + " properties = " + this.properties;
    }
    
    /**
     * fastjson builds the text from the getter properties. Any Throwable it raises is printed and
     * swallowed, so the caller gets null instead of an exception and must check for it.
     */
    public String toJson()
	{
		String text = null;
		
		try
		{
			text = JSON.toJSONString(this);
		}
		catch (Throwable toJsonThrowable)
		{
			toJsonThrowable.printStackTrace();
		}
		return text;
	}
}
