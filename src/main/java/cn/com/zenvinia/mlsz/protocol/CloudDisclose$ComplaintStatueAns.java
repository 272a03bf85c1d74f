/*
 * Holds a complaint's status answer: an int statue, summary text, timing values, a current
 * CloudDisclose$ComplaintStatueCurrentInfo, a list of CloudDisclose$ComplaintStatueDetail steps
 * and a list of image strings. addParams copies only the flat String and int fields, so
 * current_info, detail and field_record_image never go into a form body. toString prints all
 * eleven fields, and toJson serializes them through fastjson, returning null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * statue
 * class_app
 * current_info
 * detail
 * all_cost_time
 * dockeno
 * is_field_record
 * field_record_image
 * result_feedback
 * is_show_timeout
 * all_cost_time_stamp
 */

    public class CloudDisclose$ComplaintStatueAns {
        /**
         * statue is an int here, while CloudDisclose$ComplaintStatueCurrentInfo keeps its statue
         * as a String, so the two are sent differently by their addParams.
         */
        private int statue;
        private String class_app;
        private CloudDisclose$ComplaintStatueCurrentInfo current_info;
        private List<CloudDisclose$ComplaintStatueDetail> detail;
        /**
         * all_cost_time is text and all_cost_time_stamp is an int; they are stored separately and
         * neither is derived from the other here.
         */
        private String all_cost_time;
        private String dockeno;
        /**
         * is_field_record is an int and always sent; field_record_image is a list of strings kept
         * only for toString and toJson.
         */
        private int is_field_record;
        private List<String> field_record_image;
        private String result_feedback;
        /**
         * is_show_timeout is a String, so unlike the int flags it is skipped when empty.
         */
        private String is_show_timeout;
        /**
         * An int, so it can hold at most 2147483647.
         */
        private int all_cost_time_stamp;

        public CloudDisclose$ComplaintStatueAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setStatue(int statue){
            this.statue = statue;
        }

        public int getStatue(){
            return this.statue;
        }

        public void setClass_app(String class_app){
            this.class_app = class_app;
        }

        public String getClass_app(){
            return this.class_app;
        }

        public void setCurrent_info(CloudDisclose$ComplaintStatueCurrentInfo current_info){
            this.current_info = current_info;
        }

        public CloudDisclose$ComplaintStatueCurrentInfo getCurrent_info(){
            return this.current_info;
        }

        public void setDetail(List<CloudDisclose$ComplaintStatueDetail> detail){
            this.detail = detail;
        }

        public List<CloudDisclose$ComplaintStatueDetail> getDetail(){
            return this.detail;
        }

        public void setAll_cost_time(String all_cost_time){
            this.all_cost_time = all_cost_time;
        }

        public String getAll_cost_time(){
            return this.all_cost_time;
        }

        public void setDockeno(String dockeno){
            this.dockeno = dockeno;
        }

        public String getDockeno(){
            return this.dockeno;
        }

        public void setIs_field_record(int is_field_record){
            this.is_field_record = is_field_record;
        }

        public int getIs_field_record(){
            return this.is_field_record;
        }

        public void setField_record_image(List<String> field_record_image){
            this.field_record_image = field_record_image;
        }

        public List<String> getField_record_image(){
            return this.field_record_image;
        }

        public void setResult_feedback(String result_feedback){
            this.result_feedback = result_feedback;
        }

        public String getResult_feedback(){
            return this.result_feedback;
        }

        public void setIs_show_timeout(String is_show_timeout){
            this.is_show_timeout = is_show_timeout;
        }

        public String getIs_show_timeout(){
            return this.is_show_timeout;
        }

        public void setAll_cost_time_stamp(int all_cost_time_stamp){
            this.all_cost_time_stamp = all_cost_time_stamp;
        }

        public int getAll_cost_time_stamp(){
            return this.all_cost_time_stamp;
        }

    /**
     * Writes statue, is_field_record and all_cost_time_stamp every time, and each String only when
     * non-empty. A fresh instance yields statue=0, is_field_record=0 and all_cost_time_stamp=0.
     */
    public void addParams(FormBody.Builder params) {
        params.add("statue", statue + "");

        // Null and empty strings are both skipped, which also keeps null away from
        // FormBody.Builder.add.
        if (null != class_app && class_app.length() > 0) {
            params.add("class_app", class_app);
        }

        if (null != all_cost_time && all_cost_time.length() > 0) {
            params.add("all_cost_time", all_cost_time);
        }

        if (null != dockeno && dockeno.length() > 0) {
            params.add("dockeno", dockeno);
        }

        params.add("is_field_record", is_field_record + "");

        if (null != result_feedback && result_feedback.length() > 0) {
            params.add("result_feedback", result_feedback);
        }

        if (null != is_show_timeout && is_show_timeout.length() > 0) {
            params.add("is_show_timeout", is_show_timeout);
        }

        params.add("all_cost_time_stamp", all_cost_time_stamp + "");

    }

    @Override
    public String toString() {
        // current_info is null-checked before its toString; the lists print through their own
        // toString, or as "null".
        return " statue = " + statue
                + " class_app = " + class_app
                + " current_info = " + (current_info == null ? "" : current_info.toString())
                + " detail = " + detail
                + " all_cost_time = " + all_cost_time
                + " dockeno = " + dockeno
                + " is_field_record = " + is_field_record
                + " field_record_image = " + field_record_image
                + " result_feedback = " + result_feedback
                + " is_show_timeout = " + is_show_timeout
                + " all_cost_time_stamp = " + all_cost_time_stamp;
    }

    /**
     * Any Throwable leads to a printed trace and a null result.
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
