/*
 * Carries one exchange-info answer: nineteen string fields, an int is_show_perfect and a list of
 * CloudShopmall$ExtraInfo key/val entries, each behind a plain getter and setter. Values set on it
 * leave in three forms. addParams appends to an OkHttp form builder the strings that are non-null
 * and non-empty, plus the int. toString joins every field into one readable line, and toJson lets
 * fastjson serialize the object. No method checks or changes a value, so whatever a setter
 * receives is what each output shows.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * 兑换信息应答
 */
public class CloudShopmall$ExchangeInfoAns {
    private String id;
    private String order_sn;
    private String consignee;
    private String goods_id;
    private String type;
    private String ext_goods_id;
    private String goods_name;
    private String default_image_url;
    private String num;
    private String cost_score;
    private String phone_card_number;
    private String phone_card_key;
    private String captcha;
    private String address;
    private String mobile;
    private String is_sendout;
    private String sendout_time;
    private String status;
    private String remark;
    /**
     * The only primitive field: it reads 0 until set, and addParams sends it unconditionally,
     * unlike the string fields.
     */
    private int is_show_perfect;
    /**
     * Each element is a CloudShopmall$ExtraInfo; the list is kept by reference and is left out of
     * addParams, so it appears only in toString and toJson.
     */
    private List<CloudShopmall$ExtraInfo> goods_ext_info;

    public CloudShopmall$ExchangeInfoAns() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
    }

    public String getOrder_sn() {
            return this.order_sn;
    }

    public void setConsignee(String consignee) {
            this.consignee = consignee;
    }

    public String getConsignee() {
            return this.consignee;
    }

    public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
    }

    public String getGoods_id() {
            return this.goods_id;
    }

    public void setType(String type) {
            this.type = type;
    }

    public String getType() {
            return this.type;
    }

    public void setExt_goods_id(String ext_goods_id) {
            this.ext_goods_id = ext_goods_id;
    }

    public String getExt_goods_id() {
            return this.ext_goods_id;
    }

    public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
    }

    public String getGoods_name() {
            return this.goods_name;
    }

    public void setDefault_image_url(String default_image_url) {
            this.default_image_url = default_image_url;
    }

    public String getDefault_image_url() {
            return this.default_image_url;
    }

    public void setNum(String num) {
            this.num = num;
    }

    public String getNum() {
            return this.num;
    }

    public void setCost_score(String cost_score) {
            this.cost_score = cost_score;
    }

    public String getCost_score() {
            return this.cost_score;
    }

    public void setPhone_card_number(String phone_card_number) {
            this.phone_card_number = phone_card_number;
    }

    public String getPhone_card_number() {
            return this.phone_card_number;
    }

    public void setPhone_card_key(String phone_card_key) {
            this.phone_card_key = phone_card_key;
    }

    public String getPhone_card_key() {
            return this.phone_card_key;
    }

    public void setCaptcha(String captcha) {
            this.captcha = captcha;
    }

    public String getCaptcha() {
            return this.captcha;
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

    public void setIs_sendout(String is_sendout) {
            this.is_sendout = is_sendout;
    }

    public String getIs_sendout() {
            return this.is_sendout;
    }

    public void setSendout_time(String sendout_time) {
            this.sendout_time = sendout_time;
    }

    public String getSendout_time() {
            return this.sendout_time;
    }

    /**
     * status is a String here, unlike the int status of CloudShopmall$ExchangeAns, so addParams
     * skips it when null or empty rather than always sending a number.
     */
    public void setStatus(String status) {
            this.status = status;
    }

    public String getStatus() {
            return this.status;
    }

    public void setRemark(String remark) {
            this.remark = remark;
    }

    public String getRemark() {
            return this.remark;
    }

    public void setIs_show_perfect(int is_show_perfect) {
            this.is_show_perfect = is_show_perfect;
    }

    public int getIs_show_perfect() {
            return this.is_show_perfect;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up in toString and toJson of this object.
     */
    public void setGoods_ext_info(List<CloudShopmall$ExtraInfo> goods_ext_info) {
            this.goods_ext_info = goods_ext_info;
    }

    /**
     * Returns the stored list itself, or null if none was set; editing the returned list edits
     * this object's content.
     */
    public List<CloudShopmall$ExtraInfo> getGoods_ext_info() {
            return this.goods_ext_info;
    }

    /**
     * Appends one form field per value, in field declaration order, under the field's own name. A
     * string goes in only when it is non-null with length above zero, so null and "" both leave
     * the key out entirely, while whitespace such as " " has length 1 and is sent.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.order_sn && this.order_sn.length() > 0) {
            post.add("order_sn", order_sn);
        }
        if (null != this.consignee && this.consignee.length() > 0) {
            post.add("consignee", consignee);
        }
        if (null != this.goods_id && this.goods_id.length() > 0) {
            post.add("goods_id", goods_id);
        }
        if (null != this.type && this.type.length() > 0) {
            post.add("type", type);
        }
        if (null != this.ext_goods_id && this.ext_goods_id.length() > 0) {
            post.add("ext_goods_id", ext_goods_id);
        }
        if (null != this.goods_name && this.goods_name.length() > 0) {
            post.add("goods_name", goods_name);
        }
        if (null != this.default_image_url && this.default_image_url.length() > 0) {
            post.add("default_image_url", default_image_url);
        }
        if (null != this.num && this.num.length() > 0) {
            post.add("num", num);
        }
        if (null != this.cost_score && this.cost_score.length() > 0) {
            post.add("cost_score", cost_score);
        }
        if (null != this.phone_card_number && this.phone_card_number.length() > 0) {
            post.add("phone_card_number", phone_card_number);
        }
        if (null != this.phone_card_key && this.phone_card_key.length() > 0) {
            post.add("phone_card_key", phone_card_key);
        }
        if (null != this.captcha && this.captcha.length() > 0) {
            post.add("captcha", captcha);
        }
        if (null != this.address && this.address.length() > 0) {
            post.add("address", address);
        }
        if (null != this.mobile && this.mobile.length() > 0) {
            post.add("mobile", mobile);
        }
        if (null != this.is_sendout && this.is_sendout.length() > 0) {
            post.add("is_sendout", is_sendout);
        }
        if (null != this.sendout_time && this.sendout_time.length() > 0) {
            post.add("sendout_time", sendout_time);
        }
        if (null != this.status && this.status.length() > 0) {
            post.add("status", status);
        }
        if (null != this.remark && this.remark.length() > 0) {
            post.add("remark", remark);
        }
        // Concatenation turns the int into text, so a never-set value is sent as is_show_perfect=0
        // and 3 as is_show_perfect=3.
        post.add("is_show_perfect", ""+this.is_show_perfect);
    }

    /**
     * Every field is printed, and null strings appear as the word null. goods_ext_info goes
     * through List.toString, which calls each ExtraInfo's toString, so an ArrayList holding one
     * entry with key a and val b prints as [ key = a val = b].
     */
    @Override
    public String toString() {
        return " id = "+ id +
               " order_sn = "+ order_sn +
               " consignee = "+ consignee +
               " goods_id = "+ goods_id +
               " type = "+ type +
               " ext_goods_id = "+ ext_goods_id +
               " goods_name = "+ goods_name +
               " default_image_url = "+ default_image_url +
               " num = "+ num +
               " cost_score = "+ cost_score +
               " phone_card_number = "+ phone_card_number +
               " phone_card_key = "+ phone_card_key +
               " captcha = "+ captcha +
               " address = "+ address +
               " mobile = "+ mobile +
               " is_sendout = "+ is_sendout +
               " sendout_time = "+ sendout_time +
               " status = "+ status +
               " remark = "+ remark +
               " is_show_perfect = "+ is_show_perfect +
               " goods_ext_info = "+ goods_ext_info;
    }

    /**
     * fastjson reads the public getters to build the JSON, so each key follows the getter's name,
     * such as order_sn. Any Throwable during serialization is printed and swallowed, and the
     * method then returns null, so callers must allow for a null result.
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
