/*
 * A mutable holder for one progress record of a complaint, where every value, including the times,
 * durations and the display and timeout flags, is kept as an unparsed String. Getters and setters
 * pass values through unchanged, and no setter checks or converts its argument, so a null or
 * malformed value is stored as given. Any parsing, date handling or comparison falls to whoever
 * reads the bean. Unlike the other beans in this package it neither implements Serializable nor
 * extends BaseBean.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

/**
 * @Description 投诉进度信息
 */
public class ComplaintStatueDetailBean {
	/**
	 * Two identifiers are kept apart: status_id names this process step, while complaint_id names
	 * the complaint the step belongs to.
	 */
	private String status_id;	//投诉流程id
	private String complaint_id;	//投诉id
	private String problem_no;		//问题编号
	private String handler;	//受理部门
	private String mobile;	//联系电话
	/**
	 * The step's state is free text, and no set of allowed values is enforced here.
	 */
	private String statue_statue;	//流程状态
	private String statue_create_time;	//立案时间（提交时间）
	private String statue_close_time;	//结案时间
	private String limit_time;		//计划回复时间
	private String remark;	//流程信息
	/**
	 * if_show and is_timeout act as flags but are Strings, so a reader compares text rather than a
	 * boolean and must decide how null is treated.
	 */
	private String if_show;		//流程图展示状态
	private String is_timeout;	//是否超时
	/**
	 * out_time and cost_time carry no unit in this class, so any arithmetic on them needs parsing
	 * first.
	 */
	private String out_time;	//超时时间
	private String cost_time;	//耗时
	private String link;		//流程地址

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getProblem_no() {
        return problem_no;
    }

    public void setProblem_no(String problem_no) {
        this.problem_no = problem_no;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatue_statue() {
        return statue_statue;
    }

    public void setStatue_statue(String statue_statue) {
        this.statue_statue = statue_statue;
    }

    public String getStatue_create_time() {
        return statue_create_time;
    }

    public void setStatue_create_time(String statue_create_time) {
        this.statue_create_time = statue_create_time;
    }

    public String getStatue_close_time() {
        return statue_close_time;
    }

    public void setStatue_close_time(String statue_close_time) {
        this.statue_close_time = statue_close_time;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIf_show() {
        return if_show;
    }

    public void setIf_show(String if_show) {
        this.if_show = if_show;
    }

    public String getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(String is_timeout) {
        this.is_timeout = is_timeout;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getCost_time() {
        return cost_time;
    }

    public void setCost_time(String cost_time) {
        this.cost_time = cost_time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
