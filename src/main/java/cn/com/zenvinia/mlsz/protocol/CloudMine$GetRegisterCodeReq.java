/*
 * Carries the mobile number of a registration-code request and converts it to a form parameter, a
 * JSON string or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 获取注册手机验证码
     */
    public class CloudMine$GetRegisterCodeReq {
        private String mobile; // 手机号
        
        public CloudMine$GetRegisterCodeReq() {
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
         * A null or empty mobile adds nothing, so the built form may carry no parameters at all.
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
         * fastjson failures are caught as Throwable, printed, and reported to the caller as a null
         * return.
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
