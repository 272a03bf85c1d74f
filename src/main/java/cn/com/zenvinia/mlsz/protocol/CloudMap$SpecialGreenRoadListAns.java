/*
 * Holds the special green road list response as a list of CloudMap$BoutiqueGreenRoadBean entries.
 * It gives printable and JSON forms and adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 特色绿道线路列表返回
 *
 */
public class CloudMap$SpecialGreenRoadListAns {

    /**
     * Holds the reference passed to setLists, with no copy. It may be null, which toString prints
     * as "null".
     */
    private List<CloudMap$BoutiqueGreenRoadBean> lists;

    public CloudMap$SpecialGreenRoadListAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<CloudMap$BoutiqueGreenRoadBean> lists) {
        this.lists = lists;
    }

    public List<CloudMap$BoutiqueGreenRoadBean> getLists() {
        return this.lists;
    }

    /**
     * Writes nothing; the caller's builder stays unchanged.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        // Each entry prints through CloudMap$BoutiqueGreenRoadBean.toString inside List brackets.
        return " lists = " +
            (lists);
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
