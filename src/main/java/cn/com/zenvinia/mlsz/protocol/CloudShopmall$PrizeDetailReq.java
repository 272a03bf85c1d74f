/*
 * Wraps the id of a prize-detail request. addParams sends it as id only when non-null and
 * non-empty, so an id of "" sends nothing. toString prints it as is, null included, and toJson
 * returns null if fastjson throws.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 兑换详情请求
 */
public class CloudShopmall$PrizeDetailReq {
    private String id;

    public CloudShopmall$PrizeDetailReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
    }

    @Override
    public String toString() {
        return " id = "+ id;
    }

    public String toJson() {
        String jsonstr = null;
        try {
            jsonstr = JSON.toJSONString(this);
        }catch (Throwable tr) {
            tr.printStackTrace();
        }
        return jsonstr;
    }
}
