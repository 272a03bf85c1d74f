/*
 * Holds the remark and num strings of a flower-rule answer, with getters and setters. It renders
 * them as OkHttp form fields, a readable line or fastjson JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 取得花朵规则应答
 */
public class CloudShopmall$GetFlowerRuleAns {
    private String remark;
    private String num;

    public CloudShopmall$GetFlowerRuleAns() {
        // references the hotfix library's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRemark(String remark) {
            this.remark = remark;
    }

    public String getRemark() {
            return this.remark;
    }

    public void setNum(String num) {
            this.num = num;
    }

    public String getNum() {
            return this.num;
    }

    /**
     * remark goes first, then num, each only if non-null and non-empty; remark "x" with num ""
     * sends remark=x only.
     */
    public void addParams(FormBody.Builder post) {
        if (null != this.remark && this.remark.length() > 0) {
            post.add("remark", remark);
        }
        if (null != this.num && this.num.length() > 0) {
            post.add("num", num);
        }
    }

    @Override
    public String toString() {
        return " remark = "+ remark +
               " num = "+ num;
    }

    /**
     * On any Throwable the stack trace is printed and null is returned instead of JSON.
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
