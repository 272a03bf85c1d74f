/*
 * Wraps the green road list response as a list of CloudMap$GreenRoadListBean entries and gives
 * printable and JSON forms of it. As a response holder it contributes nothing to a form body.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 绿道列表返回
 *
 */
public class CloudMap$GreenRoadListAns {

    /**
     * Holds the reference given to setLists, with no copy. It may be null, which toString prints
     * as "null".
     */
    private List<CloudMap$GreenRoadListBean> lists;

    public CloudMap$GreenRoadListAns() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<CloudMap$GreenRoadListBean> lists) {
        this.lists = lists;
    }

    public List<CloudMap$GreenRoadListBean> getLists() {
        return this.lists;
    }

    /**
     * Nothing is written, so the caller's builder is left exactly as it was.
     */
    public void addParams(FormBody.Builder params) {
        //NOP
    }

    @Override
    public String toString() {
        return " lists = " +
            (lists);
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
