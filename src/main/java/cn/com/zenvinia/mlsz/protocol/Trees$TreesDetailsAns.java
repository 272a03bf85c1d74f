/*
 * Wraps a list of TreesDetailsBean records for printing, where each bean's toString appears inside
 * brackets, or for fastjson serialization, which nests each bean together with its image array.
 */
package cn.com.zenvinia.mlsz.protocol;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class Trees$TreesDetailsAns {
    private List<Trees$TreesDetailsBean> listDetails;

    public void setListDetails(List<Trees$TreesDetailsBean> listDetails) {
        this.listDetails = listDetails;
    }

    public List<Trees$TreesDetailsBean> getListDetails() {
        return listDetails;
    }

    public void addParams(FormBody.Builder params) {

    }

    public String toString() {
        return " listDetails = " + listDetails;
    }

    /**
     * A serialization failure is printed and gives null instead of an exception.
     */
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
