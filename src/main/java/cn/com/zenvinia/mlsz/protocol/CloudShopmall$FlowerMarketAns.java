/*
 * Groups a flower-market answer: a list of banner entries, a list of goods, a page_flag string and
 * a CloudShopmall$UserFlowerInfo object. The lists and user_info are stored and returned by
 * reference. Only page_flag reaches addParams, while toString and toJson cover all four fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * 花朵商城应答
 */
public class CloudShopmall$FlowerMarketAns {
    private List<CloudShopmall$FlowerBannerModel> ad_banner_list;
    private List<CloudShopmall$GoodsInfo>         goods_list;
    private String                                page_flag;
    private CloudShopmall$UserFlowerInfo          user_info;

    public CloudShopmall$FlowerMarketAns() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setGoods_list(List<CloudShopmall$GoodsInfo> goods_list) {
            this.goods_list = goods_list;
    }

    public List<CloudShopmall$GoodsInfo> getGoods_list() {
            return this.goods_list;
    }

    public void setAd_banner_list(List<CloudShopmall$FlowerBannerModel> ad_banner_list) {
            this.ad_banner_list = ad_banner_list;
    }

    public List<CloudShopmall$FlowerBannerModel> getAd_banner_list() {
            return this.ad_banner_list;
    }

    public void setUser_info(CloudShopmall$UserFlowerInfo user_info) {
            this.user_info = user_info;
    }

    public CloudShopmall$UserFlowerInfo getUser_info() {
            return this.user_info;
    }

    public void setPage_flag(String page_flag) {
            this.page_flag = page_flag;
    }

    public String getPage_flag() {
            return this.page_flag;
    }

    /**
     * Nested lists and user_info are not written here, and a page_flag of null or "" produces no
     * field.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.page_flag && this.page_flag.length() > 0) {
            post.add("page_flag", page_flag);
        }
    }

    @Override
    public String toString() {
        // Appending a list calls its toString, which prints each element's own toString, and a
        // null list shows as null. user_info gets an explicit null check, so a missing object
        // prints as an empty string instead.
        return new StringBuilder(" goods_list = ")
                .append(goods_list)
                .append(" ad_banner_list = ")
                .append(ad_banner_list)
                .append(" user_info = ")
                .append(null == user_info ? "" : user_info.toString())
                .append(" page_flag = ")
                .append(page_flag)
                .toString();
    }

    /**
     * fastjson also serializes the nested lists and user_info through their getters; if a
     * Throwable occurs, the method returns null.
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
