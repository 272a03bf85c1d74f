/*
 * Carries the id of one special green road and writes it as the form field "id". toString and
 * toJson give log and JSON forms of that one value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 特色绿道线路详情请求
 *
 */
public class CloudMap$SpecialGreenRoadDetailReq {

    private String id;

    public CloudMap$SpecialGreenRoadDetailReq() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Writes id only when it is non-null and non-empty. With no id set, the builder gets no fields
     * from this bean.
     */
    public void addParams(FormBody.Builder params) {
        if (id != null && id.length() > 0) {
            params.add("id", id);
        }
    }

    @Override
    public String toString() {
        return " id = " +
            (id);
    }

    /**
     * Returns null if fastjson throws; the stack trace is printed.
     */
    public String toJson() {
        String ret;
        try {
            ret = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }
}
