/*
 * Stands for a signature request that carries no fields. The form gets nothing and the log string
 * is empty.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 请求云的鉴权签名
 */
public class CloudSetting$GetQCloudSignReq
{
    public CloudSetting$GetQCloudSignReq()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Adds nothing, because the request has no parameters; the builder is left as it was.
     */
    public void addParams(FormBody.Builder params)
    {
    }
    
    public String toString()
    {
    	return "";
    }
    
    /**
     * With no properties for fastjson to read, the result is an empty JSON object, or null if
     * serialization throws.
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
