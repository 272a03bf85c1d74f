/*
 * Carries a topic id, comment text and an int anonymous flag, and writes them as form fields,
 * debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * 评论的内容 content
 * 话题的id id
 * 是否匿名 anonymous
 */

    public class CloudDisclose$DoCommentReq {
        private String id;
        private String content;
        /**
         * An int, so it is always sent; a request built without setAnonymous sends anonymous=0.
         */
        private int anonymous;

        public CloudDisclose$DoCommentReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setContent(String content){
            this.content = content;
        }

        public String getContent(){
            return this.content;
        }

        public void setAnonymous(int anonymous){
            this.anonymous = anonymous;
        }

        public int getAnonymous(){
            return this.anonymous;
        }

    /**
     * Example: id="12", content="" and anonymous=1 add id=12 and anonymous=1. The empty content is
     * left out rather than sent blank.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != content && content.length() > 0) {
            params.add("content", content);
        }

        params.add("anonymous", anonymous + "");

    }

    @Override
    public String toString() {
        // Nulls print as "null".
        return " id = " + id
                + " content = " + content
                + " anonymous = " + anonymous;
    }

    /**
     * Returns null on any fastjson Throwable.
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
