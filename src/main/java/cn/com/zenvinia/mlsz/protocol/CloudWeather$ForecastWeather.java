/*
 * Holds one forecast weather entry as twelve strings (id, time, img, type, weather, maxt, mint,
 * maxh, minh, winds, windd, week), each with a getter and setter. Values stay as text and are not
 * checked or converted; maxt and mint, for instance, are never compared. Lists of these objects
 * are carried by CloudWeather$ForecastWeatherMixAns. The form, string and JSON methods below copy
 * the same twelve values out.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 预报天气
 */
public class CloudWeather$ForecastWeather
{
    private String id;

    private String time;

    private String img;

    private String type;

    private String weather;
    
    private String maxt;

    private String mint;

    private String maxh;

    private String minh;

    private String winds;
    
    private String windd;

    private String week;

    public CloudWeather$ForecastWeather()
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
    
    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return this.img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
    
    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return this.weather;
    }
    
    public void setMaxt(String maxt) {
        this.maxt = maxt;
    }

    public String getMaxt() {
        return this.maxt;
    }
    
    public void setMint(String mint) {
        this.mint = mint;
    }

    public String getMint() {
        return this.mint;
    }
    
    public void setMaxh(String maxh) {
        this.maxh = maxh;
    }

    public String getMaxh() {
        return this.maxh;
    }
    
    public void setMinh(String minh) {
        this.minh = minh;
    }

    public String getMinh() {
        return this.minh;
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
    
    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeek() {
        return this.week;
    }
    
    /**
     * Adds each of the twelve fields under its own name, in declaration order, only when it is
     * non-null and non-empty. An entry with just id "3" and week "" yields the single pair id=3.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.id != null && this.id.length() > 0)
			params.add("id", this.id);
    	
    	if (this.time != null && this.time.length() > 0)
			params.add("time", this.time);
    	
    	if (this.img != null && this.img.length() > 0)
			params.add("img", this.img);
    	
    	if (this.type != null && this.type.length() > 0)
			params.add("type", this.type);
    	
    	if (this.weather != null && this.weather.length() > 0)
			params.add("weather", this.weather);
    	
    	if (this.maxt != null && this.maxt.length() > 0)
			params.add("maxt", this.maxt);
    	
    	if (this.mint != null && this.mint.length() > 0)
			params.add("mint", this.mint);
    	
    	if (this.maxh != null && this.maxh.length() > 0)
			params.add("maxh", this.maxh);
    	
    	if (this.minh != null && this.minh.length() > 0)
			params.add("minh", this.minh);
    	
    	if (this.winds != null && this.winds.length() > 0)
			params.add("winds", this.winds);
    	
    	if (this.windd != null && this.windd.length() > 0)
			params.add("windd", this.windd);
    	
    	if (this.week != null && this.week.length() > 0)
			params.add("week", this.week);
    }
    
    /**
     * Null fields appear as null in the text, so all twelve names always show.
     */
    public String toString()
    {
    	return " id = " + this.id + " time = " + this.time + " img = " + this.img + " type = " + this.type + " weather = " + this.weather + " maxt = " + this.maxt + " mint = " + this.mint + " maxh = " + this.maxh + " minh = " + this.minh + " winds = " + this.winds + " windd = " + this.windd + " week = " + this.week;
    }
    
    /**
     * Any Throwable from fastjson is printed and turned into a null result, which the caller has
     * to handle.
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
