/*
 * Wraps the single comment id of a delete-my-comment request and renders it as a form parameter,
 * JSON or a log line.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 删除我的投诉评论
     */
    public class CloudMine$DeleteMyCommentReq {
        private String comment_id; // 评论ID
        
        public CloudMine$DeleteMyCommentReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }
        public String getComment_id() {
            return comment_id;
        }
        /**
         * Adds comment_id only when it is non-null and non-empty, so an unset id leaves the
         * builder untouched instead of sending an empty value.
         */
        public void addParams(FormBody.Builder params) {
            if (comment_id != null && comment_id.length() > 0) {  
                params.add("comment_id", comment_id);
            }
        }
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" comment_id = ").append(comment_id);
            return infoStr.toString();
        }

        /**
         * Returns null, after printing the stack trace, if fastjson throws.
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
