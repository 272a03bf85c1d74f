/*
 * Bundles an id and a location_type for one request; addParams puts each into an OkHttp form body
 * when it has text, toJson serializes the bean with fastjson, and toString prints both for
 * debugging.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisDetailReq {

    private String id;

    private String location_type;

    public CloudActivities$ActivitisDetailReq() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public String getLocation_type() {
        return this.location_type;
    }


    /**
     * Each field is checked on its own, so setting only id yields one pair, and leaving both null
     * or empty adds nothing.
     */
    public void addParams(FormBody.Builder params) {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.location_type != null && this.location_type.length() > 0) {
            params.add("location_type", this.location_type);
        }
    }

    public String toString() {
        return " id = " + this.id + " location_type = " + this.location_type;
    }

    /**
     * A null return, not an exception, signals a serialization failure.
     */
    public String toJson() {
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
