/*
 * Wraps the xg_token value for upload and renders it as a form parameter, JSON text or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 上传信鸽token值
     */
    public class CloudMine$UserDataReq {
        private String xg_token; // 信鸽token
        
        public CloudMine$UserDataReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setXg_token(String xg_token) {
            this.xg_token = xg_token;
        }
        public String getXg_token() {
            return xg_token;
        }
        /**
         * Adds xg_token only when it is non-null and non-empty, so an unset token leaves the form
         * empty.
         */
        public void addParams(FormBody.Builder params) {
            if (xg_token != null && xg_token.length() > 0) {  
                params.add("xg_token", xg_token);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            // An unset token prints as null.
            infoStr.append(" xg_token = ").append(xg_token);
            return infoStr.toString();
        }

        /**
         * Any Throwable from fastjson is printed, and the caller receives null.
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
