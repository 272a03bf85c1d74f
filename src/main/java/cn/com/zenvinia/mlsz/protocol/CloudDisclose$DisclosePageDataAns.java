/*
 * Holds one page of listed topics as CloudDisclose$ExplodeInfo entries together with the area's
 * CloudDisclose$DiscloseBannerData.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * complaint_list
 * banner_info
 */

    public class CloudDisclose$DisclosePageDataAns {
        /**
         * Stored as given, without copying; each entry carries its own page_flag.
         */
        private List<CloudDisclose$ExplodeInfo> complaint_list;
        private CloudDisclose$DiscloseBannerData banner_info;

        public CloudDisclose$DisclosePageDataAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setComplaint_list(List<CloudDisclose$ExplodeInfo> complaint_list){
            this.complaint_list = complaint_list;
        }

        public List<CloudDisclose$ExplodeInfo> getComplaint_list(){
            return this.complaint_list;
        }

        public void setBanner_info(CloudDisclose$DiscloseBannerData banner_info){
            this.banner_info = banner_info;
        }

        public CloudDisclose$DiscloseBannerData getBanner_info(){
            return this.banner_info;
        }

    /**
     * Adds nothing; neither the list nor the banner becomes a form field.
     */
    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        // A null list prints "null", while a null banner prints as empty text.
        return " complaint_list = " + complaint_list
                + " banner_info = " + (banner_info == null ? "" : banner_info.toString());
    }

    /**
     * Returns null after printing the trace on failure.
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
