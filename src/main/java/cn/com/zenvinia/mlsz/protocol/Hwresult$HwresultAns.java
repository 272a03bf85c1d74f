/*
 * Wraps a list of Hwresult$HwresultBean records for reading and writing through getLists and
 * setLists. toString prints each bean through its own toString, and toJson lets fastjson walk the
 * beans' getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Hwresult$HwresultAns {
    private List<Hwresult$HwresultBean> lists;

    public Hwresult$HwresultAns() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setLists(List<Hwresult$HwresultBean> lists) {
        this.lists = lists;
    }

    public List<Hwresult$HwresultBean> getLists() {
        return lists;
    }

    /**
     * Leaves the builder untouched, so a form built from this object carries none of the listed
     * records.
     */
    public void addParams(FormBody.Builder builder) {
    }

    @Override
    public String toString() {
        return " lists = " + this.lists;
    }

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
