package cn.com.zenvinia.mlsz.wxapi;

/**
 * The reply of the WeChat OAuth access_token exchange, parsed by fastjson. Only the token and the
 * openid are read.
 */
public class WXInfoBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
