/*
 * Holds a city's String id and name and turns them into form fields, a debug string or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 * name
 */

    public class CloudDisclose$CityBean {
        private String id;
        private String name;

        public CloudDisclose$CityBean() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setName(String name){
            this.name = name;
        }

        public String getName(){
            return this.name;
        }

    /**
     * Both fields are optional, and empty strings are skipped as well as nulls. For id="5" and
     * name="" only id=5 is added.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != name && name.length() > 0) {
            params.add("name", name);
        }

    }

    @Override
    public String toString() {
        // Null fields appear as the text "null", giving " id = null name = null" for a new
        // instance. CloudDisclose$CityAreaAns calls this only after its own null check.
        return " id = " + id
                + " name = " + name;
    }

    /**
     * On any Throwable the trace is printed and null is returned.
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
