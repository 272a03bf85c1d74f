/*
 * Holds the share values of a topic, namely URL, text, title and icon URL, all Strings. It is the
 * share part of CloudDisclose$DiscloseDetailAns.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 分享的地址 complaint_url
 * 分享的正文 share_text
 * 分享的标题 share_title
 * 分享的图标 icon_url
 */

    public class CloudDisclose$ShareInfo {
        /**
         * Fields are declared with icon_url first, so addParams and toString use that order rather
         * than the order listed in the class comment.
         */
        private String icon_url;
        /**
         * URLs are kept as text, and FormBody.Builder.add percent-encodes them when added.
         */
        private String complaint_url;
        private String share_title;
        private String share_text;

        public CloudDisclose$ShareInfo() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setIcon_url(String icon_url){
            this.icon_url = icon_url;
        }

        public String getIcon_url(){
            return this.icon_url;
        }

        public void setComplaint_url(String complaint_url){
            this.complaint_url = complaint_url;
        }

        public String getComplaint_url(){
            return this.complaint_url;
        }

        public void setShare_title(String share_title){
            this.share_title = share_title;
        }

        public String getShare_title(){
            return this.share_title;
        }

        public void setShare_text(String share_text){
            this.share_text = share_text;
        }

        public String getShare_text(){
            return this.share_text;
        }

    /**
     * Example: icon_url=null, complaint_url="u", share_title="T" and share_text="" add
     * complaint_url=u and share_title=T.
     */
    public void addParams(FormBody.Builder params) {
        if (null != icon_url && icon_url.length() > 0) {
            params.add("icon_url", icon_url);
        }

        if (null != complaint_url && complaint_url.length() > 0) {
            params.add("complaint_url", complaint_url);
        }

        if (null != share_title && share_title.length() > 0) {
            params.add("share_title", share_title);
        }

        if (null != share_text && share_text.length() > 0) {
            params.add("share_text", share_text);
        }

    }

    @Override
    public String toString() {
        // Nulls print as "null"; CloudDisclose$DiscloseDetailAns calls this only after its own
        // null check.
        return " icon_url = " + icon_url
                + " complaint_url = " + complaint_url
                + " share_title = " + share_title
                + " share_text = " + share_text;
    }

    /**
     * Returns null after printing the trace when fastjson throws.
     */
    public String toJson(){
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
