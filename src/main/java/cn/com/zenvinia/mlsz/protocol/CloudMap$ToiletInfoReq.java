/*
 * Carries one toilet id for the toilet detail request and writes it as the form field "toietId".
 * toString and toJson give log and JSON forms of that value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 厕所详情请求
 *
 */
public class CloudMap$ToiletInfoReq {

    /**
     * The field, its accessors and the form key all use the spelling toietId, so changing one
     * means changing the others.
     */
    private String toietId;

    public CloudMap$ToiletInfoReq() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToietId(String toietId) {
        this.toietId = toietId;
    }

    public String getToietId() {
        return this.toietId;
    }

    /**
     * Writes toietId only when it is non-null and non-empty. Otherwise the builder gets nothing
     * from this bean.
     */
    public void addParams(FormBody.Builder params) {
        if (toietId != null && toietId.length() > 0) {
            params.add("toietId", toietId);
        }
    }

    @Override
    public String toString() {
        return " toietId = " +
            (toietId);
    }

    /**
     * Any fastjson Throwable is printed and gives a null result.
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
