/*
 * Wraps the toilet detail response as one CloudMap$ToiletInfoBean. It gives printable and JSON
 * forms and adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 厕所详情返回
 *
 */
public class CloudMap$ToiletInfoAns {

    /**
     * May be null when no detail is present. toString then prints empty text after "toiletInf =".
     */
    private CloudMap$ToiletInfoBean toiletinf;

    public CloudMap$ToiletInfoAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToiletinf(CloudMap$ToiletInfoBean toiletinf) {
        this.toiletinf = toiletinf;
    }

    public CloudMap$ToiletInfoBean getToiletInf() {
        return this.toiletinf;
    }

    /**
     * Writes nothing; the builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        return " toiletInf = " +
            ((toiletinf == null) ? "" : toiletinf.toString());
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
