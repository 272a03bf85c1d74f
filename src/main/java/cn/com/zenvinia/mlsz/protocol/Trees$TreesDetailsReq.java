/*
 * Carries a single id, written as an "id" form field only when it is non-null and non-empty; the
 * same value is also printed by toString and serialized by toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class Trees$TreesDetailsReq {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * An empty or null id adds nothing, so the form is then sent with no id key at all rather than
     * an empty one.
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
    }

    public String toString() {
        return " id = " + id;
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
