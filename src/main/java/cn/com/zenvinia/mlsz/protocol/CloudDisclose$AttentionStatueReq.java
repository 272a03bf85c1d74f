/*
 * Wraps a single String id and writes it into a form body, a debug string or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 */

    public class CloudDisclose$AttentionStatueReq {
        private String id;

        public CloudDisclose$AttentionStatueReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

    /**
     * Adds id only when it is non-null and non-empty, because FormBody.Builder.add needs a
     * non-null value. With id unset the builder is left unchanged.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

    }

    @Override
    public String toString() {
        return " id = " + id;
    }

    /**
     * Yields null if serialization throws.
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
