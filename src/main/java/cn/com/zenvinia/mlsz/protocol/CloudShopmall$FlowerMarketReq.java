/*
 * Carries the three paging values of a flower-market request, page_flag, rows and banner_rows, all
 * kept as strings. It renders them as OkHttp form fields, a text line or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 花朵商城请求
 */
public class CloudShopmall$FlowerMarketReq {
    private String page_flag;
    private String rows;
    private String banner_rows;

    public CloudShopmall$FlowerMarketReq() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setPage_flag(String page_flag) {
            this.page_flag = page_flag;
    }

    public String getPage_flag() {
            return this.page_flag;
    }

    public void setRows(String rows) {
            this.rows = rows;
    }

    public String getRows() {
            return this.rows;
    }

    public void setBanner_rows(String banner_rows) {
            this.banner_rows = banner_rows;
    }

    public String getBanner_rows() {
            return this.banner_rows;
    }

    /**
     * Each value is added only when non-null and non-empty, in the order page_flag, rows,
     * banner_rows; rows of "10" with the others unset sends just rows=10. No numeric check is
     * done, so text such as "abc" is sent as given.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.page_flag && this.page_flag.length() > 0) {
            post.add("page_flag", page_flag);
        }
        if (null != this.rows && this.rows.length() > 0) {
            post.add("rows", rows);
        }
        if (null != this.banner_rows && this.banner_rows.length() > 0) {
            post.add("banner_rows", banner_rows);
        }
    }

    /**
     * Prints all three values, with unset ones shown as null.
     */
    @Override
    public String toString() {
        return " page_flag = "+ page_flag +
               " rows = "+ rows +
               " banner_rows = "+ banner_rows;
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
