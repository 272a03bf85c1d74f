/*
 * Holds a title and a nested location and is the result item of the address-reply type. Only the
 * title goes into a form, and only when non-empty; the location shows up only in toString and
 * toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$MapLatItemBean {
    public CloudAnswer$MapLatItemBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setLocation(CloudAnswer$LatLingBean location)
    {
        this.location = location;
    }

    public CloudAnswer$LatLingBean getLocation()
    {
        return this.location;
    }

    /**
     * The location is skipped here; to send its coordinates, call location.addParams on the same
     * builder.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.title != null && this.title.length() > 0) {
            params.add("title", this.title);
        }
    }

    @Override
    public String toString()
    {
        // A null location prints as nothing after "location = ".
        return " title = " + this.title + " location = " + (this.location == null ? "" : this.location.toString());
    }

    /**
     * Returns null when serialization throws, after printing the stack trace.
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

    private String title;
    private CloudAnswer$LatLingBean location;
}
