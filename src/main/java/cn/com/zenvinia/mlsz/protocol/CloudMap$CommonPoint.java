/*
 * Holds one map point as text: lat, lng, desc, id and title. The route, toilet, tree and
 * entry-point beans in this package reuse it as their marker or member type. addParams turns its
 * non-empty fields into form fields, toString gives a readable line, and toJson gives fastjson
 * text or null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 绿道公共点
 *
 */
public class CloudMap$CommonPoint {

    /**
     * The coordinates stay as the strings set on the bean. Nothing here parses them or checks
     * their range, so a malformed value passes straight through to the form and to JSON.
     */
    private String lat;
    private String lng;
    private String desc;
    private String id;
    private String title;

    public CloudMap$CommonPoint() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return this.lng;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Adds all five fields in declaration order, each only when non-null and non-empty. A point
     * with every field unset adds nothing to the builder.
     */
    public void addParams(FormBody.Builder params) {
        if (lat != null && lat.length() > 0) {
            params.add("lat", lat);
        }
        if (lng != null && lng.length() > 0) {
            params.add("lng", lng);
        }
        if (desc != null && desc.length() > 0) {
            params.add("desc", desc);
        }
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        if (title != null && title.length() > 0) {
            params.add("title", title);
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation. The lists of points in other
        // beans render through this method, one entry per element.
        return " lat = " + (lat) + " lng = " + (lng) + " desc = " + (desc) + " id = " +
            (id) + " title = " +
            (title);
    }

    /**
     * Returns null instead of throwing if fastjson fails. The stack trace goes to standard error.
     */
    public String toJson() {
        String ret;
        try {
            ret = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }
}
