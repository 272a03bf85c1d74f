/*
 * Holds a CloudDisclose$LoginUserInfo value under user_info, with a getter and setter, a toString
 * that delegates to it, and fastjson serialization through toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisSignupAns {
    private CloudDisclose$LoginUserInfo user_info;

    public CloudActivities$ActivitisSignupAns() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setUser_info(CloudDisclose$LoginUserInfo user_info) {
        this.user_info = user_info;
    }

    public CloudDisclose$LoginUserInfo getUser_info() {
        return this.user_info;
    }


    /**
     * Adds no form fields; the builder is left as it was passed in.
     */
    public void addParams(FormBody.Builder params) {

    }


    public String toString() {
        // A null user_info prints as an empty value rather than the word null.
        return " user_info = " + (this.user_info == null ? "" : this.user_info.toString());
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
