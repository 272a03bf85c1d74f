/*
 * Carries the String id and location_type sent when asking for a topic's detail, as form fields,
 * debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 * location_type
 */

    public class CloudDisclose$DiscloseDetailReq {
        private String id;
        private String location_type;

        public CloudDisclose$DiscloseDetailReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setLocation_type(String location_type){
            this.location_type = location_type;
        }

        public String getLocation_type(){
            return this.location_type;
        }

    /**
     * Both values are optional. id="4" with location_type=null adds just id=4, and two blank
     * values add nothing.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != location_type && location_type.length() > 0) {
            params.add("location_type", location_type);
        }

    }

    @Override
    public String toString() {
        // Nulls print as "null".
        return " id = " + id
                + " location_type = " + location_type;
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
