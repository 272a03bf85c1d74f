/*
 * Carries a topic id, text content and two int levels, and writes them as form fields, debug text
 * or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id 话题的id
 */

    public class CloudDisclose$DoHavePublishReq {
        private String id;
        private String content;
        /**
         * Both levels are ints, and any int is accepted; no range is enforced here.
         */
        private int speed_level;
        private int handle_level;

        public CloudDisclose$DoHavePublishReq() {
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

        public void setSpeed_level(int speed_level){
            this.speed_level = speed_level;
        }

        public int getSpeed_level(){
            return this.speed_level;
        }

        public void setHandle_level(int handle_level){
            this.handle_level = handle_level;
        }

        public int getHandle_level(){
            return this.handle_level;
        }

    /**
     * id and content are sent only when non-empty, while both levels are always sent. id="6",
     * content=null, speed_level=4 and handle_level=0 give id=6, speed_level=4 and handle_level=0.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != content && content.length() > 0) {
            params.add("content", content);
        }

        params.add("speed_level", speed_level + "");

        params.add("handle_level", handle_level + "");

    }

    @Override
    public String toString() {
        // Null Strings print as "null".
        return " id = " + id
                + " content = " + content
                + " speed_level = " + speed_level
                + " handle_level = " + handle_level;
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
