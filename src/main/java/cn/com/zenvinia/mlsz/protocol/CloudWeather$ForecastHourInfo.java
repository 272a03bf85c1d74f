/*
 * Holds one hourly forecast entry as eleven strings (id, time, type, deploytime, weather,
 * temperature, relativeh, rain, winds, windd, fid), each with a getter and setter. Every value is
 * kept as text, so no parsing, unit handling or range check happens here. addParams, toString and
 * toJson only copy the strings out. Instances sit in the listfh list of
 * CloudWeather$ForecastWeatherMixAns, whose toString prints each one through the toString below.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 每日天气预报的小时信息
 */
public class CloudWeather$ForecastHourInfo
{
    private String id;

    private String time;

    private String type;

    private String deploytime;

    private String weather;

    private String temperature;

    private String relativeh;

    private String rain;

    private String winds;

    private String windd;

    private String fid;

    public CloudWeather$ForecastHourInfo()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
    
    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }
    
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
    
    public void setDeploytime(String deploytime) {
        this.deploytime = deploytime;
    }

    public String getDeploytime() {
        return this.deploytime;
    }
    
    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setRelativeh(String relativeh) {
        this.relativeh = relativeh;
    }

    public String getRelativeh() {
        return this.relativeh;
    }
    
    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getRain() {
        return this.rain;
    }
    
    public void setWinds(String winds) {
        this.winds = winds;
    }

    public String getWinds() {
        return this.winds;
    }
    
    public void setWindd(String windd) {
        this.windd = windd;
    }

    public String getWindd() {
        return this.windd;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid() {
        return this.fid;
    }

    /**
     * Writes the eleven fields as form pairs in declaration order, each named exactly as its
     * field, and skips any that is null or empty. For example, with only temperature "21" and rain
     * "0" set, it adds temperature=21 then rain=0. A value of "0" has length one and is kept; only
     * null and "" are dropped.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.id != null && this.id.length() > 0)
			params.add("id", this.id);
    	
    	if (this.time != null && this.time.length() > 0)
			params.add("time", this.time);
    	
    	if (this.type != null && this.type.length() > 0)
			params.add("type", this.type);
    	
    	if (this.deploytime != null && this.deploytime.length() > 0)
			params.add("deploytime", this.deploytime);
    	
    	if (this.weather != null && this.weather.length() > 0)
			params.add("weather", this.weather);
    	
    	if (this.temperature != null && this.temperature.length() > 0)
			params.add("temperature", this.temperature);
    	
    	if (this.relativeh != null && this.relativeh.length() > 0)
			params.add("relativeh", this.relativeh);
    	
    	if (this.rain != null && this.rain.length() > 0)
			params.add("rain", this.rain);
    	
    	if (this.winds != null && this.winds.length() > 0)
			params.add("winds", this.winds);
    	
    	if (this.windd != null && this.windd.length() > 0)
			params.add("windd", this.windd);
    	
    	if (this.fid != null && this.fid.length() > 0)
			params.add("fid", this.fid);
    }
    
    /**
     * Unset fields print as null, so the output always lists all eleven names in the same order.
     */
    public String toString()
    {
    	return " id = " + this.id + " time = " + this.time + " type = " + this.type + " deploytime = " + this.deploytime + " weather = " + this.weather + " temperature = " + this.temperature + " relativeh = " + this.relativeh + " rain = " + this.rain + " winds = " + this.winds + " windd = " + this.windd + " fid = " + this.fid;
    }
    
    /**
     * fastjson reads the getters. If it throws, the trace is printed and null is returned, so
     * callers must handle a null result.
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
