/*
 * Bundles an answer made of two forecast lists and one CloudWeather$WeatherNoticeAns. The setters
 * store the references they are given and the getters hand back those same references. The string
 * and JSON output delegate to the nested objects.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * 返回的预报天气混合信息
 */
public class CloudWeather$ForecastWeatherMixAns
{
    private List<CloudWeather$ForecastHourInfo> listfh;

    private List<CloudWeather$ForecastWeather> listf;
    
    private CloudWeather$WeatherNoticeAns wnans;

    public CloudWeather$ForecastWeatherMixAns()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setListfh(List<CloudWeather$ForecastHourInfo> listfh) {
        this.listfh = listfh;
    }

    public List<CloudWeather$ForecastHourInfo> getListfh() {
        return this.listfh;
    }
    
    public void setListf(List<CloudWeather$ForecastWeather> listf) {
        this.listf = listf;
    }

    public List<CloudWeather$ForecastWeather> getListf() {
        return this.listf;
    }
    
    public void setWnans(CloudWeather$WeatherNoticeAns wnans) {
        this.wnans = wnans;
    }

    public CloudWeather$WeatherNoticeAns getWnans() {
        return this.wnans;
    }

    /**
     * Sends nothing: neither the lists nor the nested answer are turned into form fields.
     */
    public void addParams(FormBody.Builder params)
    {
    }
    
    /**
     * List.toString prints each entry through its own toString inside brackets. A null list prints
     * as null, while a null wnans prints as an empty string.
     */
    public String toString()
    {
    	return " listfh = " + this.listfh + " listf = " + this.listf + " wnans = " + (this.wnans == null ? "" : this.wnans.toString());
    }
    
    /**
     * fastjson walks into both lists and into wnans; a failure anywhere in them returns null.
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
