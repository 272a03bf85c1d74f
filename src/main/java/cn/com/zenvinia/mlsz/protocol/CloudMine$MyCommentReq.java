/*
 * Carries the row count and paging flag of a my-comments query and outputs them as form
 * parameters, JSON or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 我的投诉评论
     */
    public class CloudMine$MyCommentReq {
        /**
         * Defaults to 0 if never set.
         */
        private int rows;
        private String page_flag;
        
        public CloudMine$MyCommentReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setRows(int rows) {
            this.rows = rows;
        }
        public int getRows() {
            return rows;
        }
        public void setPage_flag(String page_flag) {
            this.page_flag = page_flag;
        }
        public String getPage_flag() {
            return page_flag;
        }
        
        /**
         * rows comes first and is always added, even when left at 0; page_flag follows only when
         * non-null and non-empty, so rows 15 with no flag gives just rows=15.
         */
        public void addParams(FormBody.Builder params) {
            params.add("rows", "" + rows);
            if (page_flag != null && page_flag.length() > 0) {  
                params.add("page_flag", page_flag);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" rows = ").append(rows);
            infoStr.append(" page_flag = ").append(page_flag);
            return infoStr.toString();
        }

        /**
         * Returns the fastjson string, or null after a caught Throwable is printed.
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
