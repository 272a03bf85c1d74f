/*
 * Wraps a single content string for a feedback request and offers it as a form field, a log string
 * or fastjson text.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 提交意见反馈请求消息
 */
public class CloudSetting$FeedBackReq
{
    private String content;

    public CloudSetting$FeedBackReq()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * A null or empty content adds nothing, so the form can end up with no content field at all.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.content != null && this.content.length() > 0)
			params.add("content", this.content);
    }
    
    public String toString()
    {
    	return " content = " + this.content;
    }
    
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
