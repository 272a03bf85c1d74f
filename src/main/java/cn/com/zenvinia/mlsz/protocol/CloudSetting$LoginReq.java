/*
 * Gathers the values of a login request and writes them into an OkHttp form. The mobile, password,
 * xg_token, openid and access_token values are strings; source and device are ints. The string
 * fields are optional and are dropped when empty, while the two int fields are always sent.
 * toString and toJson give a log line and fastjson text of the same values.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudSetting$LoginReq {
    private String mobile;

    private String password;

    private String xg_token;

    private int source;

    private int device;

    private String openid;

    private String access_token;

    public CloudSetting$LoginReq() {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    public void setXg_token(String xg_token) {
        this.xg_token = xg_token;
    }

    public String getXg_token() {
        return this.xg_token;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return this.source;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getDevice() {
        return this.device;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return this.access_token;
    }

    /**
     * Adds the non-empty string fields and both ints in declaration order, so the two ints fall
     * between xg_token and openid.
     */
    public void addParams(FormBody.Builder params) {
        if (this.mobile != null && this.mobile.length() > 0)
            params.add("mobile", this.mobile);

        if (this.password != null && this.password.length() > 0)
            params.add("password", this.password);

        if (this.xg_token != null && this.xg_token.length() > 0)
            params.add("xg_token", this.xg_token);

        // An int cannot be null, so it is always sent as its decimal text. An unset source goes
        // out as source=0, and -1 goes out as source=-1.
        params.add("source", "" + this.source);

        // Follows the same rule as source: a device left at its default is sent as device=0.
        params.add("device", "" + this.device);

        if (this.openid != null && this.openid.length() > 0)
            params.add("openid", this.openid);

        if (this.access_token != null && this.access_token.length() > 0)
            params.add("access_token", this.access_token);
    }

    public String toString() {
        return " mobile = " + this.mobile + " password = " + this.password
                + " xg_token = " + this.xg_token + " source = " + this.source
                + " device = " + this.device + " openid = " + this.openid
                + " access_token = " + this.access_token;
    }

    /**
     * Returns null if fastjson throws; the error is only printed.
     */
    public String toJson() {

        String text = null;

        try {
            text = JSON.toJSONString(this);
        } catch (Throwable toJsonThrowable) {
            toJsonThrowable.printStackTrace();
        }

        return text;
    }
}
