/*
 * Carries a mobile number, an SMS verification code and the SMS session id for a check request,
 * and renders them as form parameters, JSON or a log line. The fields are set through the setters
 * before addParams or toJson is called.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 校验手机与验证码
     */
    public class CloudMine$CheckMobileNumberReq {
        private String mobile; // 手机号
        private String verify; // 验证码
        private String session_id; // 短信校验session
        
        public CloudMine$CheckMobileNumberReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }
        public void setVerify(String verify) {
            this.verify = verify;
        }
        public String getVerify() {
            return verify;
        }
        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
        public String getSession_id() {
            return session_id;
        }
        /**
         * Adds mobile, verify and session_id in that order and skips any that is null or empty; if
         * all three are unset, the builder is left unchanged.
         */
        public void addParams(FormBody.Builder params) {
            if (mobile != null && mobile.length() > 0) {  
                params.add("mobile", mobile);
            }
            if (verify != null && verify.length() > 0) {  
                params.add("verify", verify);
            }
            if (session_id != null && session_id.length() > 0) {  
                params.add("session_id", session_id);
            }
        }
        
        @Override
        public String toString() {
            // Each entry starts with a space and null fields print as the word null, e.g. " mobile
            // = 138 verify = null session_id = null".
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" mobile = ").append(mobile);
            infoStr.append(" verify = ").append(verify);
            infoStr.append(" session_id = ").append(session_id);
            return infoStr.toString();
        }

        /**
         * Returns the fastjson text of this object, or null after printing the stack trace when
         * serialization throws.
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
