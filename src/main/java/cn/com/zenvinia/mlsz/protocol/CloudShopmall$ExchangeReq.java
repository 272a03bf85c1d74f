/*
 * Holds an id and a num, both strings, for an exchange request, and renders them as OkHttp form
 * fields, a readable line or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 兑换请求
 */
public class CloudShopmall$ExchangeReq {
    private String id;
    private String num;

    public CloudShopmall$ExchangeReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setNum(String num) {
            this.num = num;
    }

    public String getNum() {
            return this.num;
    }

    /**
     * Each string is added only if non-null and non-empty; with id "7" and num unset, the body
     * gets id=7 alone. num is passed through as text without any numeric check.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.num && this.num.length() > 0) {
            post.add("num", num);
        }
    }

    @Override
    public String toString() {
        return " id = "+ id +
               " num = "+ num;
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
