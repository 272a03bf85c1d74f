/*
 * Wraps a list of Toilet$ToiletBean records, which fastjson writes under the getter-derived key
 * lists. addParams adds no form fields, while toString and toJson render each bean through its own
 * toString or getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Toilet$ToiletAns {
    private List<Toilet$ToiletBean> lists;

    public Toilet$ToiletAns() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<Toilet$ToiletBean> lists) {
        this.lists = lists;
    }

    public List<Toilet$ToiletBean> getLists() {
        return lists;
    }

    public void addParams(FormBody.Builder builder) {
    }

    @Override
    public String toString() {
        return " lists = " + this.lists;
    }

    /**
     * Returns null, not an exception, if fastjson throws.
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
