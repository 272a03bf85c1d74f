/*
 * Holds the current status step of a complaint as a flat record: mostly String fields plus two
 * ints, is_timeout and count_time_stamp. It serves as the current_info of
 * CloudDisclose$ComplaintStatueAns. addParams writes every non-empty String and both ints in
 * declaration order. toString lists all eighteen fields, and toJson serializes through fastjson,
 * returning null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$ComplaintStatueCurrentInfo {
    /**
     * Ids are Strings, so they pass through unchanged and are sent only when non-empty.
     */
    private String status_id;
    private String complaint_id;
    private String problem_no;
    private String handler;
    /**
     * mobile is plain text and is written to form bodies, debug text and JSON as stored.
     */
    private String mobile;
    private String statue_statue;
    /**
     * count_time is text while count_time_stamp is an int; nothing here keeps the two in step.
     */
    private String count_time;
    private String statue_create_time;
    private String statue_close_time;
    /**
     * limit_time and limit_time_stamp are both Strings, unlike count_time_stamp. So an empty limit
     * stamp is left out of the form, while a zero count stamp is still sent.
     */
    private String limit_time;
    private String remark;
    /**
     * statue is a String in this class but an int in CloudDisclose$ComplaintStatueAns.
     */
    private String statue;
    private String link;
    /**
     * is_finshed and if_show are text flags that are skipped when empty; is_timeout is an int and
     * always sent.
     */
    private String is_finshed;
    private int is_timeout;
    private String if_show;
    private int count_time_stamp;
    private String limit_time_stamp;

    public CloudDisclose$ComplaintStatueCurrentInfo() {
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

    public void setCount_time(String count_time){
        this.count_time = count_time;
    }

    public String getCount_time(){
        return this.count_time;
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

    public void setStatue(String statue){
        this.statue = statue;
    }

    public String getStatue(){
        return this.statue;
    }

    public void setLink(String link){
        this.link = link;
    }

    public String getLink(){
        return this.link;
    }

    public void setIs_finshed(String is_finshed){
        this.is_finshed = is_finshed;
    }

    public String getIs_finshed(){
        return this.is_finshed;
    }

    public void setIs_timeout(int is_timeout){
        this.is_timeout = is_timeout;
    }

    public int getIs_timeout(){
        return this.is_timeout;
    }

    public void setIf_show(String if_show){
        this.if_show = if_show;
    }

    public String getIf_show(){
        return this.if_show;
    }

    public void setCount_time_stamp(int count_time_stamp){
        this.count_time_stamp = count_time_stamp;
    }

    public int getCount_time_stamp(){
        return this.count_time_stamp;
    }

    public void setLimit_time_stamp(String limit_time_stamp){
        this.limit_time_stamp = limit_time_stamp;
    }

    public String getLimit_time_stamp(){
        return this.limit_time_stamp;
    }

    /**
     * Example: status_id="9", is_timeout=1 and everything else unset gives status_id=9,
     * is_timeout=1 and count_time_stamp=0.
     */
    public void addParams(FormBody.Builder params) {
        // Each String guard checks null before length, so a null field never reaches length() or
        // FormBody.Builder.add.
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

        if (null != count_time && count_time.length() > 0) {
            params.add("count_time", count_time);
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

        if (null != statue && statue.length() > 0) {
            params.add("statue", statue);
        }

        if (null != link && link.length() > 0) {
            params.add("link", link);
        }

        if (null != is_finshed && is_finshed.length() > 0) {
            params.add("is_finshed", is_finshed);
        }

        // Primitive int, written even when 0.
        params.add("is_timeout", is_timeout + "");

        if (null != if_show && if_show.length() > 0) {
            params.add("if_show", if_show);
        }

        // Sent in the middle of the String fields, because form order follows declaration order,
        // not field type.
        params.add("count_time_stamp", count_time_stamp + "");

        if (null != limit_time_stamp && limit_time_stamp.length() > 0) {
            params.add("limit_time_stamp", limit_time_stamp);
        }

    }

    @Override
    public String toString() {
        // Null Strings show as "null"; ints show as decimal numbers.
        return " status_id = " + status_id
                + " complaint_id = " + complaint_id
                + " problem_no = " + problem_no
                + " handler = " + handler
                + " mobile = " + mobile
                + " statue_statue = " + statue_statue
                + " count_time = " + count_time
                + " statue_create_time = " + statue_create_time
                + " statue_close_time = " + statue_close_time
                + " limit_time = " + limit_time
                + " remark = " + remark
                + " statue = " + statue
                + " link = " + link
                + " is_finshed = " + is_finshed
                + " is_timeout = " + is_timeout
                + " if_show = " + if_show
                + " count_time_stamp = " + count_time_stamp
                + " limit_time_stamp = " + limit_time_stamp;
    }

    /**
     * Returns null when fastjson throws, after printing the trace.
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
