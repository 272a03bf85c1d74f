/*
 * Carries one name value. addParams adds it under the form key name only when it is non-null and
 * non-empty, so "" or null leaves the builder unchanged. toString and toJson render the same
 * single field.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Toilet$ToiletSearchReq {
    private String name;

    public Toilet$ToiletSearchReq() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addParams(FormBody.Builder builder) {
        if (this.name != null && this.name.length() > 0) {
            builder.add("name", this.name);
        }
    }

    @Override
    public String toString() {
        return " name = " + this.name;
    }

    /**
     * Returns null on any serialization failure.
     */
    public String toJson() {
        String content = null;
        try {
            content = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return content;
    }
}
