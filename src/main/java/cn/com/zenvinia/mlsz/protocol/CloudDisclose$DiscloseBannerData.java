/*
 * Holds banner data for an area: area id and name, banner URL, description and remark, all
 * Strings. It is the banner_info of CloudDisclose$DisclosePageDataAns. addParams writes only
 * non-empty values, so a fresh instance adds nothing; toString and toJson expose every field.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * area_id
 * banner_url
 * description
 * area_name
 * remark
 */

    public class CloudDisclose$DiscloseBannerData {
        /**
         * area_id is text and is sent as stored; it is not checked against area_name.
         */
        private String area_id;
        /**
         * banner_url is passed through untouched, and FormBody.Builder.add percent-encodes it.
         */
        private String banner_url;
        private String description;
        private String area_name;
        private String remark;

        public CloudDisclose$DiscloseBannerData() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setArea_id(String area_id){
            this.area_id = area_id;
        }

        public String getArea_id(){
            return this.area_id;
        }

        public void setBanner_url(String banner_url){
            this.banner_url = banner_url;
        }

        public String getBanner_url(){
            return this.banner_url;
        }

        public void setDescription(String description){
            this.description = description;
        }

        public String getDescription(){
            return this.description;
        }

        public void setArea_name(String area_name){
            this.area_name = area_name;
        }

        public String getArea_name(){
            return this.area_name;
        }

        public void setRemark(String remark){
            this.remark = remark;
        }

        public String getRemark(){
            return this.remark;
        }

    /**
     * Adds in declaration order. With area_id="1" and banner_url="" only area_id=1 is added.
     */
    public void addParams(FormBody.Builder params) {
        if (null != area_id && area_id.length() > 0) {
            params.add("area_id", area_id);
        }

        if (null != banner_url && banner_url.length() > 0) {
            params.add("banner_url", banner_url);
        }

        if (null != description && description.length() > 0) {
            params.add("description", description);
        }

        if (null != area_name && area_name.length() > 0) {
            params.add("area_name", area_name);
        }

        if (null != remark && remark.length() > 0) {
            params.add("remark", remark);
        }

    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return " area_id = " + area_id
                + " banner_url = " + banner_url
                + " description = " + description
                + " area_name = " + area_name
                + " remark = " + remark;
    }

    /**
     * Returns null after printing the trace when fastjson throws.
     */
    public String toJson(){
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
