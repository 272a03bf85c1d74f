/*
 * Holds the mobile number for a request that fetches a verification code, and emits it as a form
 * parameter, JSON or a log string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 获取修改密码验证码
     */
    public class CloudMine$GetCheckCodeReq {
        private String mobile; // 手机号
        
        public CloudMine$GetCheckCodeReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }
        /**
         * Skips the mobile parameter when the number is null or empty; otherwise adds it once
         * under the key mobile.
         */
        public void addParams(FormBody.Builder params) {
            if (mobile != null && mobile.length() > 0) {  
                params.add("mobile", mobile);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" mobile = ").append(mobile);
            return infoStr.toString();
        }

        /**
         * Any Throwable from fastjson is printed and swallowed, leaving the result null.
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
