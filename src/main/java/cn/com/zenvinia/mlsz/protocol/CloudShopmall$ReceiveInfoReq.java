/*
 * Collects the id, consignee, address and mobile strings of a receive-info request. It renders
 * them as OkHttp form fields, a readable line or fastjson JSON. Setters store values unchanged,
 * and no trimming or format check happens anywhere in the class.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 填写收货信息请求
 */
public class CloudShopmall$ReceiveInfoReq {
    private String id;
    private String consignee;
    private String address;
    private String mobile;

    public CloudShopmall$ReceiveInfoReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setConsignee(String consignee) {
            this.consignee = consignee;
    }

    public String getConsignee() {
            return this.consignee;
    }

    public void setAddress(String address) {
            this.address = address;
    }

    public String getAddress() {
            return this.address;
    }

    public void setMobile(String mobile) {
            this.mobile = mobile;
    }

    public String getMobile() {
            return this.mobile;
    }

    /**
     * Fields go in the order id, consignee, address, mobile, each only if non-null and non-empty.
     * A mobile of "" is dropped, yet " " is sent, since its length is 1.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.consignee && this.consignee.length() > 0) {
            post.add("consignee", consignee);
        }
        if (null != this.address && this.address.length() > 0) {
            post.add("address", address);
        }
        if (null != this.mobile && this.mobile.length() > 0) {
            post.add("mobile", mobile);
        }
    }

    /**
     * Unset fields print as null, for example " id = 9 consignee = null address = null mobile =
     * null".
     */
    @Override
    public String toString() {
        return " id = "+ id +
               " consignee = "+ consignee +
               " address = "+ address +
               " mobile = "+ mobile;
    }

    /**
     * Returns null, after printing the stack trace, if fastjson throws.
     */
    public String toJson() {
        String jsonstr = null;
        try {
            jsonstr = JSON.toJSONString(this);
        }catch (Throwable tr) {
            tr.printStackTrace();
        }
        return jsonstr;
    }
}
