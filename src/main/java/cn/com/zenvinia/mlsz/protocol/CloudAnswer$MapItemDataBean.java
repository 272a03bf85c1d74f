/*
 * Holds one map item: an id, title, address and category as strings, a distance and a type as
 * ints, and a nested location. addParams sends the four strings when set and both ints always. The
 * location never enters the form and appears only in toString and toJson. This is the element type
 * of the nearby-map reply's list.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudAnswer$MapItemDataBean {
    public CloudAnswer$MapItemDataBean()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress()
    {
        return this.address;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public String getCategory()
    {
        return this.category;
    }

    /**
     * The accessor names keep the field's leading underscore, and the form key below is
     * "_distance" as well.
     */
    public void set_distance(int _distance)
    {
        this._distance = _distance;
    }

    public int get_distance()
    {
        return this._distance;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return this.type;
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
     * The strings are checked one by one, so any subset of them may be sent; the ints follow them
     * unconditionally.
     */
    public void addParams(FormBody.Builder params)
    {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.title != null && this.title.length() > 0) {
            params.add("title", this.title);
        }
        if (this.address != null && this.address.length() > 0) {
            params.add("address", this.address);
        }
        if (this.category != null && this.category.length() > 0) {
            params.add("category", this.category);
        }
        // An unset distance is sent as "0" and cannot be told apart from a real zero.
        params.add("_distance", "" + this._distance);
        params.add("type", "" + this.type);
    }

    @Override
    public String toString()
    {
        // A null location prints as nothing rather than "null".
        return " id = " + this.id + " title = " + this.title + " address = " + this.address + " category = " + this.category + " _distance = " + this._distance + " type = " + this.type + " location = " + (this.location == null ? "" : this.location.toString());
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

    private String id;
    private String title;
    private String address;
    private String category;
    private int _distance;
    private int type;
    private CloudAnswer$LatLingBean location;
}
