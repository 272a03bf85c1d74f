/*
 * Carries a type, a paging flag and a row count, all as strings, for a list query, and renders
 * them as form parameters, JSON or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 我的花瓣
     */
    public class CloudMine$MyFlowerDataReq {
        private String type; // 类型
        private String page_flag;
        /**
         * Held as a String, so unlike the int rows of the other list requests it can be absent;
         * null or empty means no rows parameter is sent.
         */
        private String rows;
        
        public CloudMine$MyFlowerDataReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setType(String type) {
            this.type = type;
        }
        public String getType() {
            return type;
        }
        public void setPage_flag(String page_flag) {
            this.page_flag = page_flag;
        }
        public String getPage_flag() {
            return page_flag;
        }
        public void setRows(String rows) {
            this.rows = rows;
        }
        public String getRows() {
            return rows;
        }
        
        /**
         * type, page_flag and rows are each added only when non-null and non-empty, in that order;
         * with type "1" and rows "20" the form is type=1&rows=20.
         */
        public void addParams(FormBody.Builder params) {
            if (type != null && type.length() > 0) {  
                params.add("type", type);
            }
            if (page_flag != null && page_flag.length() > 0) {  
                params.add("page_flag", page_flag);
            }
            if (rows != null && rows.length() > 0) {  
                params.add("rows", rows);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" type = ").append(type);
            infoStr.append(" page_flag = ").append(page_flag);
            infoStr.append(" rows = ").append(rows);
            return infoStr.toString();
        }

        /**
         * Returns null after printing the stack trace if fastjson throws.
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
