/*
 * Holds the appId, bucket and sign strings of a signature answer. It has accessors and the same
 * form, string and JSON output as the other protocol types in this package, and the values stay
 * null until set.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 应答云鉴权签名
 */
public class CloudSetting$GetQCloudSignAns
{
    private String appId;

    private String bucket;

    private String sign;

    public CloudSetting$GetQCloudSignAns()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }
    
    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return this.bucket;
    }
    
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return this.sign;
    }

    /**
     * Each of appId, bucket and sign becomes a form pair only when it is non-null and non-empty.
     * The pairs follow the order of the field declarations.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.appId != null && this.appId.length() > 0)
			params.add("appId", this.appId);
    	
    	if (this.bucket != null && this.bucket.length() > 0)
			params.add("bucket", this.bucket);
    	
    	if (this.sign != null && this.sign.length() > 0)
			params.add("sign", this.sign);
    }
    
    public String toString()
    {
    	return " appId = " + this.appId + " bucket = " + this.bucket + " sign = " + this.sign;
    }
    
    /**
     * A failure inside fastjson yields null after the stack trace is printed.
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
