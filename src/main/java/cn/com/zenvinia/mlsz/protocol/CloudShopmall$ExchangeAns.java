/*
 * Holds the two values of an exchange answer, an id string and an int status. It renders them as
 * form fields appended to an OkHttp FormBody.Builder, as a readable line, or as fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 兑换应答
 */
public class CloudShopmall$ExchangeAns {
    private String id;
    private int status;

    public CloudShopmall$ExchangeAns() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setStatus(int status) {
            this.status = status;
    }

    public int getStatus() {
            return this.status;
    }

    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        // status is a primitive, so it is always sent, as status=0 when never set; id is skipped
        // when null or empty.
        post.add("status", ""+this.status);
    }

    @Override
    public String toString() {
        return " id = "+ id +
               " status = "+ status;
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
