/*
 * Holds the toilet list response as a list of CloudMap$ToiletAreaBean areas. It gives printable
 * and JSON forms and contributes nothing to a form body.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 厕所列表返回
 *
 */
public class CloudMap$ToiletAns {

    /**
     * Holds the reference passed to setAreaLists, with no copy. It may be null, which toString
     * prints as "null".
     */
    private List<CloudMap$ToiletAreaBean> areaLists;

    public CloudMap$ToiletAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setAreaLists(List<CloudMap$ToiletAreaBean> areaLists) {
        this.areaLists = areaLists;
    }

    public List<CloudMap$ToiletAreaBean> getAreaLists() {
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
        // Each area prints through CloudMap$ToiletAreaBean.toString inside List brackets.
        return " areaLists = " +
            (areaLists);
    }

    /**
     * Any fastjson failure is printed and gives null.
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
