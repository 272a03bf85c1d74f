/*
 * Carries the roidId of the tourist map request and writes it as the form field "roidId". toString
 * and toJson give log and JSON forms of that value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 旅游地图请求
 *
 */
public class CloudMap$TouristMapReq {

    /**
     * The same spelling is used in CloudMap$ToutistMapAns and as the form key.
     */
    private String roidId;

    public CloudMap$TouristMapReq() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRoidId(String roidId) {
        this.roidId = roidId;
    }

    public String getRoidId() {
        return this.roidId;
    }

    /**
     * Writes roidId only when it is non-null and non-empty. With no value set, the form gets no
     * fields from this bean.
     */
    public void addParams(FormBody.Builder params) {
        if (roidId != null && roidId.length() > 0) {
            params.add("roidId", roidId);
        }
    }

    @Override
    public String toString() {
        return " roidId = " +
            (roidId);
    }

    /**
     * Any fastjson failure is printed and gives a null result.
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
