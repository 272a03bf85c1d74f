/*
 * Wraps the login token of a user-level request and outputs it as a form parameter, JSON or a log
 * string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 用户等级介绍
     */
    public class CloudMine$LevelDescReq {
        private String token; // token
        
        public CloudMine$LevelDescReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }
        
        /**
         * Adds token only when it is non-null and non-empty, so a missing token produces an empty
         * form rather than token= with no value.
         */
        public void addParams(FormBody.Builder params) {
            if (token != null && token.length() > 0) {  
                params.add("token", token);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            // An unset token prints as null.
            infoStr.append(" token = ").append(token);
            return infoStr.toString();
        }

        /**
         * Returns null, with the stack trace printed, when fastjson throws.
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
