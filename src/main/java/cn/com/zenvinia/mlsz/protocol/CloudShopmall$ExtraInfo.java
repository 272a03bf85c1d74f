/*
 * A key/val string pair, used as the element type of goods_ext_info in
 * CloudShopmall$ExchangeInfoAns. It has the same three renderings as its sibling classes: form
 * fields, a text line and fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudShopmall$ExtraInfo {
    private String key;
    private String val;

    public CloudShopmall$ExtraInfo() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setKey(String key) {
            this.key = key;
    }

    public String getKey() {
            return this.key;
    }

    public void setVal(String val) {
            this.val = val;
    }

    public String getVal() {
            return this.val;
    }

    /**
     * Adds the literal names key and val rather than using the pair's key as a field name, so a
     * pair with key a and val b yields key=a and val=b; null or empty values are skipped.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.key && this.key.length() > 0) {
            post.add("key", key);
        }
        if (null != this.val && this.val.length() > 0) {
            post.add("val", val);
        }
    }

    @Override
    public String toString() {
        return " key = "+ key +
               " val = "+ val;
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
