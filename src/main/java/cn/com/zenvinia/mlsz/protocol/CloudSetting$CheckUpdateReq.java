/*
 * Carries the four values of an update-check request and turns them into OkHttp form parameters, a
 * log string or fastjson text. The setters fill the fields before addParams is called. Unset or
 * empty fields are left out of the form, so the request sends only what was given.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudSetting$CheckUpdateReq
{
    private String version;

    private String jar_version;

    private String js_version;

    private String app_type;

    public CloudSetting$CheckUpdateReq()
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
    
    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApp_type() {
        return this.app_type;
    }

    /**
     * Adds version, jar_version, js_version and app_type in that order, each only when it is
     * non-null and non-empty. With all four unset, the builder is left unchanged.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.version != null && this.version.length() > 0)
			params.add("version", this.version);
    	
    	if (this.jar_version != null && this.jar_version.length() > 0)
			params.add("jar_version", this.jar_version);
    	
    	if (this.js_version != null && this.js_version.length() > 0)
			params.add("js_version", this.js_version);
    	
    	if (this.app_type != null && this.app_type.length() > 0)
			params.add("app_type", this.app_type);
    }
    
    public String toString()
    {
    	return " version = " + this.version + " jar_version = " + this.jar_version + " js_version = " + this.js_version + " app_type = " + this.app_type;
    }
    
    /**
     * Returns null rather than throwing if fastjson fails; the stack trace goes to standard error.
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
