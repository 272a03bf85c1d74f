/*
 * Holds a lat/lng pair as two strings and serves as the location of the map items. Because both
 * coordinates are text, addParams sends them exactly as set and leaves out either one that is null
 * or empty.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$LatLingBean {
    public CloudAnswer$LatLingBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setLat(String lat)
    {
        this.lat = lat;
    }

    public String getLat()
    {
        return this.lat;
    }

    public void setLng(String lng)
    {
        this.lng = lng;
    }

    public String getLng()
    {
        return this.lng;
    }

    /**
     * For example, lat "" with lng "116.3" adds only lng=116.3, so a half-filled pair sends one
     * key.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.lat != null && this.lat.length() > 0) {
            params.add("lat", this.lat);
        }
        if (this.lng != null && this.lng.length() > 0) {
            params.add("lng", this.lng);
        }
    }

    @Override
    public String toString()
    {
        return " lat = " + this.lat + " lng = " + this.lng;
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

    private String lat;
    private String lng;
}
