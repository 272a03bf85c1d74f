/*
 * Carries paging input for a list request: topic_id, rows and page_flag. addParams copies them
 * into an OkHttp form body, toJson serializes the bean with fastjson, and toString gives a debug
 * line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudActivities$ActivitisDataReq {

    private String topic_id;

    /**
     * A primitive int, so it stays 0 when setRows is never called.
     */
    private int rows;

    private String page_flag;

    public CloudActivities$ActivitisDataReq() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_id() {
        return this.topic_id;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return this.rows;
    }

    public void setPage_flag(String page_flag) {
        this.page_flag = page_flag;
    }

    public String getPage_flag() {
        return this.page_flag;
    }


    public void addParams(FormBody.Builder params) {
        if (this.topic_id != null && this.topic_id.length() > 0) {
            params.add("topic_id", this.topic_id);
        }
        // rows is sent even when unset: a fresh object adds rows=0, while setRows(20) adds
        // rows=20.
        params.add("rows", "" + this.rows);
        if (this.page_flag != null && this.page_flag.length() > 0) {
            params.add("page_flag", this.page_flag);
        }
    }

    public String toString() {
        return " topic_id = " + this.topic_id + " rows = " + this.rows + " page_flag = " + this.page_flag;
    }

    /**
     * Returns null instead of throwing if fastjson fails; the stack trace is printed.
     */
    public String toJson() {
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
