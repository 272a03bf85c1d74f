/*
 * Holds a set of weather values as twelve strings: city and city code, date and time, weather
 * text, current, low and high temperature, wind direction and speed, sunrise and sunset. Every
 * value is text, so addParams sends each one exactly as set and omits any that is null or empty.
 * Four fields have other names inside the class than outside: lTmp, hTmp, windDirection and
 * windSpeed are exposed and sent as l_tmp, h_tmp, WD and WS. The weather reply holds one of these
 * as its detail.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$WeatherDataDetailBean {
    /**
     * All twelve strings start null, so a fresh object adds no form keys; the one statement only
     * takes a class literal.
     */
    public CloudAnswer$WeatherDataDetailBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCity()
    {
        return this.city;
    }

    public void setCitycode(String citycode)
    {
        this.citycode = citycode;
    }

    public String getCitycode()
    {
        return this.citycode;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getDate()
    {
        return this.date;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getTime()
    {
        return this.time;
    }

    public void setWeather(String weather)
    {
        this.weather = weather;
    }

    public String getWeather()
    {
        return this.weather;
    }

    public void setTemp(String temp)
    {
        this.temp = temp;
    }

    public String getTemp()
    {
        return this.temp;
    }

    /**
     * The accessor pair uses l_tmp, matching the form key, while the field is lTmp; h_tmp below
     * follows the same pattern.
     */
    public void setL_tmp(String l_tmp)
    {
        this.lTmp = l_tmp;
    }

    public String getL_tmp()
    {
        return this.lTmp;
    }

    public void setH_tmp(String h_tmp)
    {
        this.hTmp = h_tmp;
    }

    public String getH_tmp()
    {
        return this.hTmp;
    }

    /**
     * WD and WS are read and written through windDirection and windSpeed, and are sent under the
     * short keys.
     */
    public void setWD(String WD)
    {
        this.windDirection = WD;
    }

    public String getWD()
    {
        return this.windDirection;
    }

    public void setWS(String WS)
    {
        this.windSpeed = WS;
    }

    public String getWS()
    {
        return this.windSpeed;
    }

    public void setSunrise(String sunrise)
    {
        this.sunrise = sunrise;
    }

    public String getSunrise()
    {
        return this.sunrise;
    }

    public void setSunset(String sunset)
    {
        this.sunset = sunset;
    }

    public String getSunset()
    {
        return this.sunset;
    }

    /**
     * The twelve checks are independent and run in this order. For example, with only city and
     * temp set, the form gets city and then temp and nothing else.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.city != null && this.city.length() > 0) {
            params.add("city", this.city);
        }
        if (this.citycode != null && this.citycode.length() > 0) {
            params.add("citycode", this.citycode);
        }
        if (this.date != null && this.date.length() > 0) {
            params.add("date", this.date);
        }
        if (this.time != null && this.time.length() > 0) {
            params.add("time", this.time);
        }
        if (this.weather != null && this.weather.length() > 0) {
            params.add("weather", this.weather);
        }
        if (this.temp != null && this.temp.length() > 0) {
            params.add("temp", this.temp);
        }
        if (this.lTmp != null && this.lTmp.length() > 0) {
            params.add("l_tmp", this.lTmp);
        }
        if (this.hTmp != null && this.hTmp.length() > 0) {
            params.add("h_tmp", this.hTmp);
        }
        if (this.windDirection != null && this.windDirection.length() > 0) {
            params.add("WD", this.windDirection);
        }
        if (this.windSpeed != null && this.windSpeed.length() > 0) {
            params.add("WS", this.windSpeed);
        }
        if (this.sunrise != null && this.sunrise.length() > 0) {
            params.add("sunrise", this.sunrise);
        }
        if (this.sunset != null && this.sunset.length() > 0) {
            params.add("sunset", this.sunset);
        }
    }

    @Override
    public String toString()
    {
        // The labels use the outside names (l_tmp, WD and so on), so log lines match the form keys
        // rather than the field names.
        return " city = " + this.city + " citycode = " + this.citycode + " date = " + this.date + " time = " + this.time + " weather = " + this.weather + " temp = " + this.temp + " l_tmp = " + this.lTmp + " h_tmp = " + this.hTmp + " WD = " + this.windDirection + " WS = " + this.windSpeed + " sunrise = " + this.sunrise + " sunset = " + this.sunset;
    }

    /**
     * Returns null if fastjson throws, after printing the stack trace.
     */
    public String toJson()
    {
        String out = null;
        try {
            out = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return out;
    }

    private String city;
    private String citycode;
    private String date;
    private String time;
    private String weather;
    private String temp;
    private String lTmp;
    private String hTmp;
    private String windDirection;
    private String windSpeed;
    private String sunrise;
    private String sunset;
}
