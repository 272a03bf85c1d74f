/*
 * Holds the token for a flower-count request and renders it as a form field, a text line or
 * fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 取得花朵数请求
 */
public class CloudShopmall$GetFlowerNumReq {
    private String token;

    public CloudShopmall$GetFlowerNumReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToken(String token) {
            this.token = token;
    }

    public String getToken() {
            return this.token;
    }

    /**
     * A null or empty token adds no field at all, leaving the builder unchanged; any other value,
     * even whitespace, is sent as given.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.token && this.token.length() > 0) {
            post.add("token", token);
        }
    }

    @Override
    public String toString() {
        return " token = "+ token;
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
