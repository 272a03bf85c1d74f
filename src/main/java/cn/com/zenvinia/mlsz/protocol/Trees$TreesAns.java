/*
 * Holds a list of TreesBean records. toString prints it through List.toString, giving " lists =
 * [...]" or " lists = null". toJson has fastjson write the list as a "lists" array and returns
 * null if that fails.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Trees$TreesAns {
    private List<Trees$TreesBean> lists;

    public void setLists(List<Trees$TreesBean> lists) {
        this.lists = lists;
    }

    public List<Trees$TreesBean> getLists() {
        return lists;
    }

    public void addParams(FormBody.Builder params) {

    }

    public String toString() {
        return " lists = " + lists;
    }

    public String toJson() {
        String result = null;
        try {
            result = JSON.toJSONString(this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
