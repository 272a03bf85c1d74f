/*
 * Holds a token and a type string for a flower-rule request, and renders them as OkHttp form
 * fields, a readable line or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 取得花朵规则请求
 */
public class CloudShopmall$GetFlowerRuleReq {
    private String token;
    private String type;

    public CloudShopmall$GetFlowerRuleReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToken(String token) {
            this.token = token;
    }

    public String getToken() {
            return this.token;
    }

    public void setType(String type) {
            this.type = type;
    }

    public String getType() {
            return this.type;
    }

    /**
     * token is added before type, each only when non-null with length above zero; with token set
     * and type null the body has token alone.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.token && this.token.length() > 0) {
            post.add("token", token);
        }
        if (null != this.type && this.type.length() > 0) {
            post.add("type", type);
        }
    }

    /**
     * Unset values print as null, for example " token = t type = null".
     */
    @Override
    public String toString() {
        return " token = "+ token +
               " type = "+ type;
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
