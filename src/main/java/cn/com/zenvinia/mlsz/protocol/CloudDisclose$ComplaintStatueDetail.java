/*
 * Holds one step of a complaint's status history as fifteen String fields; a list of these is the
 * detail of CloudDisclose$ComplaintStatueAns. Because every field is a String, addParams writes
 * only the non-null, non-empty ones, so a fresh instance adds nothing. toString lists every field
 * with nulls printed as "null", and toJson serializes through fastjson, returning null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * status_id
 * complaint_id
 * problem_no
 * handler
 * mobile
 * statue_statue
 * statue_create_time
 * statue_close_time
 * limit_time
 * remark
 * if_show
 * is_timeout
 * out_time
 * cost_time
 * link
 */

    public class CloudDisclose$ComplaintStatueDetail {
        /**
         * The ids are text and are sent as stored.
         */
        private String status_id;
        private String complaint_id;
        private String problem_no;
        private String handler;
        private String mobile;
        private String statue_statue;
        /**
         * Create and close times are kept as received text; no parsing or ordering check is done
         * here.
         */
        private String statue_create_time;
        private String statue_close_time;
        /**
         * limit_time, out_time and cost_time are separate strings; nothing here derives one from
         * another.
         */
        private String limit_time;
        private String remark;
        /**
         * if_show is text and is skipped when empty.
         */
        private String if_show;
        /**
         * is_timeout is a String here, unlike the int is_timeout of
         * CloudDisclose$ComplaintStatueCurrentInfo. So here it is omitted from a form when empty
         * rather than sent as 0.
         */
        private String is_timeout;
        private String out_time;
        private String cost_time;
        private String link;

        public CloudDisclose$ComplaintStatueDetail() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setStatus_id(String status_id){
            this.status_id = status_id;
        }

        public String getStatus_id(){
            return this.status_id;
        }

        public void setComplaint_id(String complaint_id){
            this.complaint_id = complaint_id;
        }

        public String getComplaint_id(){
            return this.complaint_id;
        }

        public void setProblem_no(String problem_no){
            this.problem_no = problem_no;
        }

        public String getProblem_no(){
            return this.problem_no;
        }

        public void setHandler(String handler){
            this.handler = handler;
        }

        public String getHandler(){
            return this.handler;
        }

        public void setMobile(String mobile){
            this.mobile = mobile;
        }

        public String getMobile(){
            return this.mobile;
        }

        public void setStatue_statue(String statue_statue){
            this.statue_statue = statue_statue;
        }

        public String getStatue_statue(){
            return this.statue_statue;
        }

        public void setStatue_create_time(String statue_create_time){
            this.statue_create_time = statue_create_time;
        }

        public String getStatue_create_time(){
            return this.statue_create_time;
        }

        public void setStatue_close_time(String statue_close_time){
            this.statue_close_time = statue_close_time;
        }

        public String getStatue_close_time(){
            return this.statue_close_time;
        }

        public void setLimit_time(String limit_time){
            this.limit_time = limit_time;
        }

        public String getLimit_time(){
            return this.limit_time;
        }

        public void setRemark(String remark){
            this.remark = remark;
        }

        public String getRemark(){
            return this.remark;
        }

        public void setIf_show(String if_show){
            this.if_show = if_show;
        }

        public String getIf_show(){
            return this.if_show;
        }

        public void setIs_timeout(String is_timeout){
            this.is_timeout = is_timeout;
        }

        public String getIs_timeout(){
            return this.is_timeout;
        }

        public void setOut_time(String out_time){
            this.out_time = out_time;
        }

        public String getOut_time(){
            return this.out_time;
        }

        public void setCost_time(String cost_time){
            this.cost_time = cost_time;
        }

        public String getCost_time(){
            return this.cost_time;
        }

        public void setLink(String link){
            this.link = link;
        }

        public String getLink(){
            return this.link;
        }

    /**
     * Adds fields in declaration order. For handler="A", remark="" and the rest null, only
     * handler=A is added.
     */
    public void addParams(FormBody.Builder params) {
        // Every guard tests null first, so length() is never called on null and
        // FormBody.Builder.add never gets a null value.
        if (null != status_id && status_id.length() > 0) {
            params.add("status_id", status_id);
        }

        if (null != complaint_id && complaint_id.length() > 0) {
            params.add("complaint_id", complaint_id);
        }

        if (null != problem_no && problem_no.length() > 0) {
            params.add("problem_no", problem_no);
        }

        if (null != handler && handler.length() > 0) {
            params.add("handler", handler);
        }

        if (null != mobile && mobile.length() > 0) {
            params.add("mobile", mobile);
        }

        if (null != statue_statue && statue_statue.length() > 0) {
            params.add("statue_statue", statue_statue);
        }

        if (null != statue_create_time && statue_create_time.length() > 0) {
            params.add("statue_create_time", statue_create_time);
        }

        if (null != statue_close_time && statue_close_time.length() > 0) {
            params.add("statue_close_time", statue_close_time);
        }

        if (null != limit_time && limit_time.length() > 0) {
            params.add("limit_time", limit_time);
        }

        if (null != remark && remark.length() > 0) {
            params.add("remark", remark);
        }

        if (null != if_show && if_show.length() > 0) {
            params.add("if_show", if_show);
        }

        // Skipped when empty because this is_timeout is a String.
        if (null != is_timeout && is_timeout.length() > 0) {
            params.add("is_timeout", is_timeout);
        }

        if (null != out_time && out_time.length() > 0) {
            params.add("out_time", out_time);
        }

        if (null != cost_time && cost_time.length() > 0) {
            params.add("cost_time", cost_time);
        }

        if (null != link && link.length() > 0) {
            params.add("link", link);
        }

    }

    @Override
    public String toString() {
        // All fields are Strings, so a fresh instance prints each name followed by "null".
        return " status_id = " + status_id
                + " complaint_id = " + complaint_id
                + " problem_no = " + problem_no
                + " handler = " + handler
                + " mobile = " + mobile
                + " statue_statue = " + statue_statue
                + " statue_create_time = " + statue_create_time
                + " statue_close_time = " + statue_close_time
                + " limit_time = " + limit_time
                + " remark = " + remark
                + " if_show = " + if_show
                + " is_timeout = " + is_timeout
                + " out_time = " + out_time
                + " cost_time = " + cost_time
                + " link = " + link;
    }

    /**
     * Returns null after printing the trace if serialization throws.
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
