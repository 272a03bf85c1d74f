/*
 * Describes one point on the tourist map: a type string and coordinates in pointLat and pointLng,
 * all as text. CloudMap$ToutistMapAns keeps a list of these. addParams writes the non-empty fields
 * to a form, and toString and toJson give log and JSON forms.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 旅游地图点
 *
 */
public class CloudMap$TouristMapBean {

    /**
     * Free text. No set of allowed values is checked here.
     */
    private String type;
    private String pointLat;
    private String pointLng;

    public CloudMap$TouristMapBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setPointLat(String pointLat) {
        this.pointLat = pointLat;
    }

    public String getPointLat() {
        return this.pointLat;
    }

    public void setPointLng(String pointLng) {
        this.pointLng = pointLng;
    }

    public String getPointLng() {
        return this.pointLng;
    }

    /**
     * Adds type, pointLat and pointLng in that order, each only when non-null and non-empty. For
     * example, a bean with only type set adds a single type field. Coordinates are not parsed.
     */
    public void addParams(FormBody.Builder params) {
        if (type != null && type.length() > 0) {
            params.add("type", type);
        }
        if (pointLat != null && pointLat.length() > 0) {
            params.add("pointLat", pointLat);
        }
        if (pointLng != null && pointLng.length() > 0) {
            params.add("pointLng", pointLng);
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return " type = " +
            (type) + " pointLat = " +
            (pointLat) + " pointLng = " +
            (pointLng);
    }

    /**
     * Any fastjson Throwable is printed and turns into a null return.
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
