/*
 * Holds the tree list response as a list of CloudMap$TreeAreaBean areas. It gives printable and
 * JSON forms and contributes nothing to a form body.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 树木列表返回
 *
 */
public class CloudMap$TreesAns {

    /**
     * Holds the reference passed to setAreaLists, with no copy. It may be null, which toString
     * prints as "null".
     */
    private List<CloudMap$TreeAreaBean> areaLists;

    public CloudMap$TreesAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setAreaLists(List<CloudMap$TreeAreaBean> areaLists) {
        this.areaLists = areaLists;
    }

    public List<CloudMap$TreeAreaBean> getAreaLists() {
        return this.areaLists;
    }

    /**
     * Writes nothing; the caller's builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        // Each area prints through CloudMap$TreeAreaBean.toString inside List brackets.
        return " areaLists = " +
            (areaLists);
    }

    /**
     * Any fastjson Throwable is printed and gives null.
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
