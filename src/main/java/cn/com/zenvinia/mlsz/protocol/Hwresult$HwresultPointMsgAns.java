/*
 * Wraps a list of Hwresult$HwresultPointBean entries, exposed through getLists and setLists.
 * toString prints the list through each point's toString, toJson serializes it with fastjson, and
 * addParams adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Hwresult$HwresultPointMsgAns {
    private List<Hwresult$HwresultPointBean> lists;

    public Hwresult$HwresultPointMsgAns() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<Hwresult$HwresultPointBean> lists) {
        this.lists = lists;
    }

    public List<Hwresult$HwresultPointBean> getLists() {
        return lists;
    }

    public void addParams(FormBody.Builder builder) {
    }

    @Override
    public String toString() {
        return " lists = " + this.lists;
    }

    /**
     * Returns null on any serialization failure.
     */
    public String toJson() {
        String content = null;
        try {
            content = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return content;
    }
}
