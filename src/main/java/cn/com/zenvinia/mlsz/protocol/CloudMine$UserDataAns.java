/*
 * Holds a token and the logged-in user's info object, and renders them as a form parameter, JSON
 * or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 获取用户资料
     */
    public class CloudMine$UserDataAns {
        private String token; // token
        private CloudDisclose$LoginUserInfo user_info; // 用户信息
        
        public CloudMine$UserDataAns() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }
        public void setUser_info(CloudDisclose$LoginUserInfo user_info) {
            this.user_info = user_info;
        }
        public CloudDisclose$LoginUserInfo getUser_info() {
            return user_info;
        }
        /**
         * Only token is sent, and only when non-null and non-empty; user_info is never put into
         * the form.
         */
        public void addParams(FormBody.Builder params) {
            if (token != null && token.length() > 0) {  
                params.add("token", token);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" token = ").append(token);
            // A null user_info prints as an empty string, unlike token, which prints as null;
            // otherwise the nested object's toString is used.
            infoStr.append(" user_info = ").append(user_info == null ? "" : user_info.toString());
            return infoStr.toString();
        }

        /**
         * The nested user_info is serialized by fastjson along with token; a failure yields null
         * after the trace is printed.
         */
        public String toJson() {
            String reqJson = null;
            try {
                reqJson = JSON.toJSONString(this);
             } catch (Throwable e) {
                 e.printStackTrace();
             }
            return reqJson;
        }
    }
