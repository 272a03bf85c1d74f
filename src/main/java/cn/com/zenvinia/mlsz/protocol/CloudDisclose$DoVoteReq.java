/*
 * Wraps the String comment_id of a vote request for a form body, debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * comment_id
 */

    public class CloudDisclose$DoVoteReq {
        private String comment_id;

        public CloudDisclose$DoVoteReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setComment_id(String comment_id){
            this.comment_id = comment_id;
        }

        public String getComment_id(){
            return this.comment_id;
        }

    /**
     * With comment_id="21" the builder gets comment_id=21. A null or empty value adds nothing,
     * since FormBody.Builder.add needs a non-null value.
     */
    public void addParams(FormBody.Builder params) {
        if (null != comment_id && comment_id.length() > 0) {
            params.add("comment_id", comment_id);
        }

    }

    @Override
    public String toString() {
        return " comment_id = " + comment_id;
    }

    /**
     * Returns null when fastjson throws.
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
