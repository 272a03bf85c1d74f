/*
 * Wraps the String id of a stick request for a form body, debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 */

    public class CloudDisclose$DoStickReq {
        private String id;

        public CloudDisclose$DoStickReq() {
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
     * With id="3" the builder gets id=3; a null or empty id leaves the builder unchanged.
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
     * Returns null when serialization throws.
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
