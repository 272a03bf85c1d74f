/*
 * Collects the registration inputs, namely the mobile number, SMS code, password, SMS session id
 * and two int codes for source and device, and turns them into OkHttp form parameters, fastjson
 * text or a log line. Callers set the fields and then call addParams or toJson. The two int fields
 * are the only ones that are never missing from the form.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 注册
     */
    public class CloudMine$UserRegisterReq {
        private String mobile; // 手机号
        private String verify; // 验证码
        private String password; // 密码
        private String session_id; // 短信校验session
        /**
         * An int that defaults to 0; if setSource is never called, the request still carries
         * source=0.
         */
        private int source; // 注册来源
        /**
         * Same as source: 0 unless set, and sent regardless.
         */
        private int device; // 注册设备
        
        public CloudMine$UserRegisterReq() {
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
        public void setPassword(String password) {
            this.password = password;
        }
        public String getPassword() {
            return password;
        }
        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
        public String getSession_id() {
            return session_id;
        }
        public void setSource(int source) {
            this.source = source;
        }
        public int getSource() {
            return source;
        }
        public void setDevice(int device) {
            this.device = device;
        }
        public int getDevice() {
            return device;
        }
        /**
         * The four string fields are added in declaration order, each only when non-null and
         * non-empty, followed by source and device as decimal text. With the strings unset and
         * source 1, the form is source=1&device=0.
         */
        public void addParams(FormBody.Builder params) {
            if (mobile != null && mobile.length() > 0) {  
                params.add("mobile", mobile);
            }
            if (verify != null && verify.length() > 0) {  
                params.add("verify", verify);
            }
            if (password != null && password.length() > 0) {  
                params.add("password", password);
            }
            if (session_id != null && session_id.length() > 0) {  
                params.add("session_id", session_id);
            }
            params.add("source", "" + source);
            params.add("device", "" + device);
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" mobile = ").append(mobile);
            infoStr.append(" verify = ").append(verify);
            infoStr.append(" password = ").append(password);
            infoStr.append(" session_id = ").append(session_id);
            infoStr.append(" source = ").append(source);
            infoStr.append(" device = ").append(device);
            return infoStr.toString();
        }

        /**
         * fastjson serializes all six getter-backed fields and by default leaves null strings out;
         * on failure the trace is printed and null is returned.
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
