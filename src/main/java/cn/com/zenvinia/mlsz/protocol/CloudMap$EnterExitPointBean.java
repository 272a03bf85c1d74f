/*
 * Describes an entry/exit point: text id, name, address and type, two int codes, and a nested
 * CloudMap$CommonPoint location. CloudMap$GreenRoadBean keeps a list of these as publicPoints.
 * addParams flattens only the scalar fields into form fields. The nested point appears only in
 * toString and toJson output.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 进出点
 *
 */
public class CloudMap$EnterExitPointBean {

    private String id;
    private String name;
    private String address;
    private String type;
    /**
     * propertyID and objectid are primitives, so an unset value reads as 0, and addParams still
     * sends it.
     */
    private int propertyID;
    private int objectid;
    /**
     * This is the location of the point. It may be null, which toString prints as empty text
     * rather than "null".
     */
    private CloudMap$CommonPoint point;

    public CloudMap$EnterExitPointBean() {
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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setPropertyID(int propertyID) {
        this.propertyID = propertyID;
    }

    public int getPropertyID() {
        return this.propertyID;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public int getObjectid() {
        return this.objectid;
    }

    public void setPoint(CloudMap$CommonPoint point) {
        this.point = point;
    }

    public CloudMap$CommonPoint getPoint() {
        return this.point;
    }

    /**
     * Text fields go in only when non-null and non-empty. The two int fields are always added as
     * decimal strings, so a fresh bean still yields propertyID=0 and objectid=0. point is never
     * written to the form, so a location set here does not reach the server through this method.
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
        if (name != null && name.length() > 0) {
            params.add("name", name);
        }
        if (address != null && address.length() > 0) {
            params.add("address", address);
        }
        if (type != null && type.length() > 0) {
            params.add("type", type);
        }
        params.add("propertyID", "" + propertyID);
        params.add("objectid", "" + objectid);
    }

    @Override
    public String toString() {
        // A null point renders as "" but null text fields render as "null". Keep this in mind when
        // parsing log output.
        return " id = " +
            (id) + " name = " +
            (name) + " address = " +
            (address) + " type = " +
            (type) + " propertyID = " +
            (propertyID) + " objectid = " +
            (objectid) + " point = " +
            ((point == null) ? "" : point.toString());
    }

    /**
     * Any fastjson Throwable is printed and gives a null result. Callers must test for null.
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
