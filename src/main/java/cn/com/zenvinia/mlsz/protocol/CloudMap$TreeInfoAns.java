/*
 * Wraps the tree detail response as one CloudMap$TreeInfoBean. It gives printable and JSON forms
 * and adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 树木详情返回
 *
 */
public class CloudMap$TreeInfoAns {

    /**
     * May be null when no detail is present. toString then prints empty text after "treeInf =".
     */
    private CloudMap$TreeInfoBean treeinf;

    public CloudMap$TreeInfoAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setTreeinf(CloudMap$TreeInfoBean treeinf) {
        this.treeinf = treeinf;
    }

    public CloudMap$TreeInfoBean getTreeInf() {
        return this.treeinf;
    }

    /**
     * Writes nothing; the builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        return " treeInf = " +
            ((treeinf == null) ? "" : treeinf.toString());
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
