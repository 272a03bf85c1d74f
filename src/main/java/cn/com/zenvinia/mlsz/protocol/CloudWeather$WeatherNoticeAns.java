/*
 * Holds a weather notice answer as fourteen strings, from maxt and mint through lwsico and lwsUrl,
 * each with a getter and setter. Nothing is parsed or validated; the class only stores text and
 * copies it out through addParams, toString and toJson. It is also nested as wnans inside
 * CloudWeather$ForecastWeatherMixAns, where a null instance prints as an empty string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 应答天气预警
 */
public class CloudWeather$WeatherNoticeAns
{
    private String maxt;

    private String mint;

    private String temperature;

    private String report;

    private String type;
    
    private String imgpre;
    
    private String lwstime;

    private String lwscontent;

    private String week;

    private String datatime;
    
    private String datatype;

    private String datestring;

    private String lwsico;

    private String lwsUrl;

    public CloudWeather$WeatherNoticeAns()
    {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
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
    
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return this.temperature;
    }
    
    public void setReport(String report) {
        this.report = report;
    }

    public String getReport() {
        return this.report;
    }
    
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
    
    public void setImgpre(String imgpre) {
        this.imgpre = imgpre;
    }

    public String getImgpre() {
        return this.imgpre;
    }

    public void setLwstime(String lwstime) {
        this.lwstime = lwstime;
    }

    public String getLwstime() {
        return this.lwstime;
    }

    public void setLwscontent(String lwscontent) {
        this.lwscontent = lwscontent;
    }

    public String getLwscontent() {
        return this.lwscontent;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeek() {
        return this.week;
    }
    
    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public String getDatatime() {
        return this.datatime;
    }
    
    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getDatatype() {
        return this.datatype;
    }

    public void setDatestring(String datestring) {
        this.datestring = datestring;
    }

    public String getDatestring() {
        return this.datestring;
    }

    public void setLwsico(String lwsico) {
        this.lwsico = lwsico;
    }

    public String getLwsico() {
        return this.lwsico;
    }

    public void setLwsUrl(String lwsUrl) {
        this.lwsUrl = lwsUrl;
    }

    public String getLwsUrl() {
        return this.lwsUrl;
    }
    
    /**
     * Adds the fourteen fields under their own names, in declaration order, each only when it is
     * non-null and non-empty. A notice with only report and lwsUrl set adds report first, then
     * lwsUrl.
     */
    public void addParams(FormBody.Builder params)
    {
    	if (this.maxt != null && this.maxt.length() > 0)
			params.add("maxt", this.maxt);
    	
    	if (this.mint != null && this.mint.length() > 0)
			params.add("mint", this.mint);
    	
    	if (this.temperature != null && this.temperature.length() > 0)
			params.add("temperature", this.temperature);
    	
    	if (this.report != null && this.report.length() > 0)
			params.add("report", this.report);
    	
    	if (this.type != null && this.type.length() > 0)
			params.add("type", this.type);
    	
    	if (this.imgpre != null && this.imgpre.length() > 0)
			params.add("imgpre", this.imgpre);
    	
    	if (this.lwstime != null && this.lwstime.length() > 0)
			params.add("lwstime", this.lwstime);
    	
    	if (this.lwscontent != null && this.lwscontent.length() > 0)
			params.add("lwscontent", this.lwscontent);
    	
    	if (this.week != null && this.week.length() > 0)
			params.add("week", this.week);
    	
    	if (this.datatime != null && this.datatime.length() > 0)
			params.add("datatime", this.datatime);
    	
    	if (this.datatype != null && this.datatype.length() > 0)
			params.add("datatype", this.datatype);
    	
    	if (this.datestring != null && this.datestring.length() > 0)
			params.add("datestring", this.datestring);

    	if (this.lwsico != null && this.lwsico.length() > 0)
			params.add("lwsico", this.lwsico);
    	
    	// The form key keeps the field's mixed case, lwsUrl, unlike the all lower-case keys before
    	// it.
    	if (this.lwsUrl != null && this.lwsUrl.length() > 0)
			params.add("lwsUrl", this.lwsUrl);
    }
    
    /**
     * Prints every field, with null for unset ones. CloudWeather$ForecastWeatherMixAns embeds this
     * text for its wnans.
     */
    public String toString()
    {
    	return " maxt = " + this.maxt + " mint = " + this.mint + " temperature = " + this.temperature + " report = " + this.report + " type = " + this.type + " imgpre = " + this.imgpre + " lwstime = " + this.lwstime + " lwscontent = " + this.lwscontent + " week = " + this.week + " datatime = " + this.datatime + " datatype = " + this.datatype + " datestring = " + this.datestring + " lwsico = " + this.lwsico + " lwsUrl = " + this.lwsUrl;
    }
    
    /**
     * fastjson builds the text from the getters. Any Throwable leads to a printed trace and a null
     * return.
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
