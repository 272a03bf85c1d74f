/*
 * Holds an id and a default_image_url string for one entry of the ad_banner_list in
 * CloudShopmall$FlowerMarketAns, and renders them as form fields, text or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudShopmall$FlowerBannerModel {
    private String id;
    private String default_image_url;

    public CloudShopmall$FlowerBannerModel() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id) {
            this.id = id;
    }

    public String getId() {
            return this.id;
    }

    public void setDefault_image_url(String default_image_url) {
            this.default_image_url = default_image_url;
    }

    public String getDefault_image_url() {
            return this.default_image_url;
    }

    /**
     * Both fields are optional in the output: null or empty values are left out, so an entry with
     * only an id sends one field.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.id && this.id.length() > 0) {
            post.add("id", id);
        }
        if (null != this.default_image_url && this.default_image_url.length() > 0) {
            post.add("default_image_url", default_image_url);
        }
    }

    /**
     * Inside FlowerMarketAns.toString each banner prints through this method, giving for example "
     * id = 1 default_image_url = null".
     */
    @Override
    public String toString() {
        return " id = "+ id +
               " default_image_url = "+ default_image_url;
    }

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
