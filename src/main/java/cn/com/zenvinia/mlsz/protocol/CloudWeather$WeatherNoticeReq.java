/*
 * Carries longitude and dimension as strings for a weather notice request. It puts them into an
 * OkHttp form, a log string or fastjson text.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 获取天气预警
 */
public class CloudWeather$WeatherNoticeReq
{
    private String longitude;

    private String dimension;

    public CloudWeather$WeatherNoticeReq()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return this.longitude;
    }
    
    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDimension() {
        return this.dimension;
    }

    /**
     * Each value is sent exactly as given, with no number parsing. A null or empty one is simply
     * omitted, so the form may carry one, both or neither.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.longitude != null && this.longitude.length() > 0)
			params.add("longitude", this.longitude);
    	
    	if (this.dimension != null && this.dimension.length() > 0)
			params.add("dimension", this.dimension);
    }
    
    public String toString()
    {
    	return " longitude = " + this.longitude + " dimension = " + this.dimension;
    }
    
    /**
     * Returns null if fastjson throws, after printing the trace.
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
