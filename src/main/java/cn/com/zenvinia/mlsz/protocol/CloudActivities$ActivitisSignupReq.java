/*
 * Carries a single id; addParams writes it to an OkHttp form body, toJson serializes it with
 * fastjson, and toString shows it for logging.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisSignupReq {
    private String id;

    public CloudActivities$ActivitisSignupReq() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * An id of null or "" adds no pair, so the form then has no id key at all.
     */
    public void addParams(FormBody.Builder params) {
        if (this.id != null && this.id.length() > 0) {
            params.add("id", this.id);
        }
    }

    public String toString() {
        return " id = " + this.id;
    }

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
