/*
 * Wraps the String id used to request a complaint's status and turns it into a form field, a debug
 * string or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 * 话题id
 */

    public class CloudDisclose$ComplaintStatueReq {
        private String id;

        public CloudDisclose$ComplaintStatueReq() {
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
     * With id="" or null nothing is added; with id="8" the builder gets id=8.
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
     * Returns null if fastjson throws.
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
