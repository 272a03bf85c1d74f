/*
 * Carries one tree id for the tree detail request and writes it as the form field "treesId".
 * toString and toJson give log and JSON forms of that value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *
 * 树木详情请求
 *
 */
public class CloudMap$TreeInfoReq {

    /**
     * The same spelling is used for the field, its accessors and the form key.
     */
    private String treesId;

    public CloudMap$TreeInfoReq() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setTreesId(String treesId) {
        this.treesId = treesId;
    }

    public String getTreesId() {
        return this.treesId;
    }

    /**
     * Writes treesId only when it is non-null and non-empty. Otherwise the builder gets nothing
     * from this bean.
     */
    public void addParams(FormBody.Builder params) {
        if (treesId != null && treesId.length() > 0) {
            params.add("treesId", treesId);
        }
    }

    @Override
    public String toString() {
        return " treesId = " +
            (treesId);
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
