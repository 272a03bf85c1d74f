/*
 * Stands for the toilet list request. It has no fields, so addParams adds nothing and toString
 * returns "".
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 厕所列表请求
 *
 */
public class CloudMap$ToiletReq {

    public CloudMap$ToiletReq() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Adds nothing, so a form built only from this bean has no fields.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * fastjson has no properties here; failure still yields null.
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
