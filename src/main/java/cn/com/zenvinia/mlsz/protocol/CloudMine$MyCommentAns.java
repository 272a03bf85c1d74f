/*
 * Holds the list of comment entries returned for the my-comments query and renders it as JSON or a
 * log line. It contributes no form parameters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

    /**
     * 我的投诉评论
     */
    public class CloudMine$MyCommentAns {
        private List<CloudMine$CommentInfo> data;
        
        public CloudMine$MyCommentAns() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setData(List<CloudMine$CommentInfo> data) {
            this.data = data;
        }
        public List<CloudMine$CommentInfo> getData() {
            return data;
        }
        /**
         * Leaves the builder unchanged; the comment list is never sent as form data.
         */
        public void addParams(FormBody.Builder params) {}
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            // Appends the list's toString, or null when no list was set.
            infoStr.append(" data = ").append(data);
            return infoStr.toString();
        }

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
