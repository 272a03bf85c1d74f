/*
 * Carries a paging flag and a row count for a followed-activities list request, and renders them
 * as form parameters, JSON or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 我的活动-我的关注
     */
    public class CloudMine$MyActivitiesAttendReq {
        private String page_flag;
        /**
         * Primitive, so it starts at 0 and is always sent; set it before addParams, or the form
         * carries rows=0.
         */
        private int rows;
        
        public CloudMine$MyActivitiesAttendReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setPage_flag(String page_flag) {
            this.page_flag = page_flag;
        }
        public String getPage_flag() {
            return page_flag;
        }
        public void setRows(int rows) {
            this.rows = rows;
        }
        public int getRows() {
            return rows;
        }
        
        /**
         * page_flag is optional and skipped when null or empty, while rows is always added; an
         * object with only rows set to 10 yields rows=10.
         */
        public void addParams(FormBody.Builder params) {
            if (page_flag != null && page_flag.length() > 0) {  
                params.add("page_flag", page_flag);
            }
            params.add("rows", "" + rows);
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" page_flag = ").append(page_flag);
            infoStr.append(" rows = ").append(rows);
            return infoStr.toString();
        }

        /**
         * Swallows any fastjson Throwable after printing it and returns null.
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
