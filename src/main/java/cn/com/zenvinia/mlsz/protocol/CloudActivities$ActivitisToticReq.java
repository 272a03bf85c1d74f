/*
 * Has no fields, so addParams leaves the form body unchanged, toString returns an empty string,
 * and toJson serializes the empty bean with fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisToticReq {

    public CloudActivities$ActivitisToticReq() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void addParams(FormBody.Builder params) {
    }

    public String toString() {
        return "";
    }

    /**
     * Returns null only if fastjson throws.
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
