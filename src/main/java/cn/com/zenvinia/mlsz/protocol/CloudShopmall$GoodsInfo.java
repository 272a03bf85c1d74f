/*
 * Describes one goods entry of the goods_list in CloudShopmall$FlowerMarketAns: five strings and
 * an int score, each with a getter and setter. addParams, toString and toJson turn it into form
 * fields, a text line and fastjson JSON. No method validates or derives a value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudShopmall$GoodsInfo {
    private String id;
    private String goods_name;
    private String default_image_url;
    private String default_num;
    /**
     * The one int field: it defaults to 0, unlike the string score of
     * CloudShopmall$PrizeDetailAns.
     */
    private int score;
    private String tag;

    public CloudShopmall$GoodsInfo() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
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

    public void setDefault_num(String default_num) {
            this.default_num = default_num;
    }

    public String getDefault_num() {
            return this.default_num;
    }

    public void setScore(int score) {
            this.score = score;
    }

    public int getScore() {
            return this.score;
    }

    public void setTag(String tag) {
            this.tag = tag;
    }

    public String getTag() {
            return this.tag;
    }

    /**
     * Fields are added in declaration order, and strings are skipped when null or empty.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.goods_name && this.goods_name.length() > 0) {
            post.add("goods_name", goods_name);
        }
        if (null != this.default_image_url && this.default_image_url.length() > 0) {
            post.add("default_image_url", default_image_url);
        }
        if (null != this.default_num && this.default_num.length() > 0) {
            post.add("default_num", default_num);
        }
        // score is always added, even when unset: an object with only goods_name "pen" set sends
        // goods_name=pen, then score=0, then tag if present.
        post.add("score", ""+this.score);
        if (null != this.tag && this.tag.length() > 0) {
            post.add("tag", tag);
        }
    }

    /**
     * Prints every field, with null strings shown as null and score as its decimal value.
     */
    @Override
    public String toString() {
        return " id = "+ id +
               " goods_name = "+ goods_name +
               " default_image_url = "+ default_image_url +
               " default_num = "+ default_num +
               " score = "+ score +
               " tag = "+ tag;
    }

    /**
     * fastjson writes score as a JSON number while the other values stay strings; if a Throwable
     * occurs, the method returns null.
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
