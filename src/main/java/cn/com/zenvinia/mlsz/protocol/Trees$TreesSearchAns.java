/*
 * Wraps a list of TreesBean records, the same element type that TreesAns holds under a different
 * property, so the JSON key here is "treesList" instead of "lists". toJson returns null if
 * serialization fails.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Trees$TreesSearchAns {
    private List<Trees$TreesBean> treesList;

    public void setTreesList(List<Trees$TreesBean> treesList) {
        this.treesList = treesList;
    }

    public List<Trees$TreesBean> getTreesList() {
        return treesList;
    }

    public void addParams(FormBody.Builder params) {

    }

    public String toString() {
        return " treesList = " + treesList;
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
