/*
 * Holds a login answer: a token string and a nested CloudDisclose$LoginUserInfo. It has accessors
 * and form, string and JSON output.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudSetting$LoginAns {
    private String token;

    private CloudDisclose$LoginUserInfo user_info;

    public CloudSetting$LoginAns() {
        // Reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setUser_info(CloudDisclose$LoginUserInfo user_info) {
        this.user_info = user_info;
    }

    public CloudDisclose$LoginUserInfo getUser_info() {
        return this.user_info;
    }

    /**
     * Only the token goes into the form and user_info is never sent. A null or empty token adds
     * nothing.
     */
    public void addParams(FormBody.Builder params) {
        if (this.token != null && this.token.length() > 0)
            params.add("token", this.token);
    }

    /**
     * A missing user_info prints as an empty string rather than null, while a null token still
     * prints as null.
     */
    public String toString() {
        return " token = " + this.token + " user_info = " + (this.user_info == null ? ""
                : this.user_info.toString());
    }

    /**
     * fastjson serializes the nested user_info along with the token. On any Throwable the result
     * is null.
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
