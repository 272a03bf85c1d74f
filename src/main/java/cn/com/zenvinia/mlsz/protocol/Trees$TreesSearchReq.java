/*
 * Carries one name text, sent as a "name" form field only when it is non-null and non-empty, so an
 * empty search adds no field. toString and toJson read the same stored value.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Trees$TreesSearchReq {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addParams(FormBody.Builder params) {
        if (name != null && name.length() > 0) {
            params.add("name", name);
        }
    }

    public String toString() {
        return " name = " + name;
    }

    public String toJson() {
        String result = null;
        try {
            result = JSON.toJSONString(this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
