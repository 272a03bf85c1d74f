/*
 * Represents an id and name pair; addParams forwards the non-empty ones to an OkHttp form body,
 * toJson serializes with fastjson, and toString shows both.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisToticAns {

    private String id;

    private String name;

    public CloudActivities$ActivitisToticAns() {
        // References the hotfix Hack class on construction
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


    /**
     * Each field is tested on its own: with id "3" and an empty name, only id=3 is added.
     */
    public void addParams(FormBody.Builder params) {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
        if (this.name != null && this.name.length() > 0) {
            params.add("name", this.name);
        }
    }

    public String toString() {
        return " id = " + this.id + " name = " + this.name;
    }

    /**
     * Returns null if fastjson throws, printing the trace.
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
