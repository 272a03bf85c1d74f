/*
 * Carries one green road route. It has nine text fields, two int codes (gType, propertyID), a list
 * of CloudMap$EnterExitPointBean public points and a list of image strings. It arrives nested in
 * CloudMap$GreenRoadListBean and CloudMap$SpecialGreenRoadDetailAns. addParams sends only the
 * scalar fields, while the two lists show up only in toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 绿道线路
 *
 */
public class CloudMap$GreenRoadBean {

    private String id;
    private String name;
    private String desc;
    private String region;
    /**
     * distance, time and star are kept as text. Nothing here converts them to numbers or checks
     * their format, so whatever string was set is sent and printed unchanged.
     */
    private String distance;
    private String time;
    private String star;
    private String address;
    private String clazz;
    /**
     * The int codes default to 0 when unset, and addParams sends them unconditionally. A route
     * whose codes were never set is therefore indistinguishable from one whose codes really are 0.
     */
    private int gType;
    private int propertyID;
    /**
     * May be null when unset. toString then prints "null", and addParams ignores the field either
     * way.
     */
    private List<CloudMap$EnterExitPointBean> publicPoints;
    private List<String> images;

    public CloudMap$GreenRoadBean() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return this.region;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return this.distance;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return this.star;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getClazz() {
        return this.clazz;
    }

    public void setGType(int gType) {
        this.gType = gType;
    }

    public int getGType() {
        return this.gType;
    }

    public void setPropertyID(int propertyID) {
        this.propertyID = propertyID;
    }

    public int getPropertyID() {
        return this.propertyID;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPublicPoints and toJson.
     */
    public void setPublicPoints(List<CloudMap$EnterExitPointBean> publicPoints) {
        this.publicPoints = publicPoints;
    }

    public List<CloudMap$EnterExitPointBean> getPublicPoints() {
        return this.publicPoints;
    }

    /**
     * Also stores the reference, with no copy and no null check.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return this.images;
    }

    /**
     * Adds the nine text fields in declaration order, skipping any that are null or empty, then
     * always adds gType and propertyID. For example, a bean with only name "A" set yields name=A,
     * gType=0 and propertyID=0. publicPoints and images are never added.
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        if (name != null && name.length() > 0) {
            params.add("name", name);
        }
        if (desc != null && desc.length() > 0) {
            params.add("desc", desc);
        }
        if (region != null && region.length() > 0) {
            params.add("region", region);
        }
        if (distance != null && distance.length() > 0) {
            params.add("distance", distance);
        }
        if (time != null && time.length() > 0) {
            params.add("time", time);
        }
        if (star != null && star.length() > 0) {
            params.add("star", star);
        }
        if (address != null && address.length() > 0) {
            params.add("address", address);
        }
        if (clazz != null && clazz.length() > 0) {
            params.add("clazz", clazz);
        }
        params.add("gType", "" + gType);
        params.add("propertyID", "" + propertyID);
    }

    @Override
    public String toString() {
        // Lists render through List.toString, so each public point prints through
        // CloudMap$EnterExitPointBean.toString inside brackets, and a null list prints "null".
        return " id = " + (id) + " name = " + (name) + " desc = " + (desc) + " region = " +
            (region) + " distance = " + (distance) + " time = " + (time) + " star = " +
            (star) + " address = " + (address) + " clazz = " + (clazz) + " gType = " +
            (gType) + " propertyID = " + (propertyID) + " publicPoints = " +
            (publicPoints) + " images = " +
            (images);
    }

    /**
     * Any fastjson failure is printed and gives a null result instead of an exception.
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
