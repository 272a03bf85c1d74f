/*
 * Holds speed_level, handle_level and satisfaction_comment as Strings, with a list of
 * CloudDisclose$OperInfo entries. addParams writes the three Strings when non-empty and skips the
 * list. toString prints all four fields, and toJson serializes them through fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * speed_level
 * handle_level
 * satisfaction_comment
 * oper_info
 */

    public class CloudDisclose$DoHavePublishAns {
        /**
         * The levels are Strings here, while CloudDisclose$DoHavePublishReq holds them as ints. So
         * here an unset level is left out of a form instead of being sent as 0.
         */
        private String speed_level;
        private String handle_level;
        private String satisfaction_comment;
        /**
         * Kept only for toString and toJson.
         */
        private List<CloudDisclose$OperInfo> oper_info;

        public CloudDisclose$DoHavePublishAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setSpeed_level(String speed_level){
            this.speed_level = speed_level;
        }

        public String getSpeed_level(){
            return this.speed_level;
        }

        public void setHandle_level(String handle_level){
            this.handle_level = handle_level;
        }

        public String getHandle_level(){
            return this.handle_level;
        }

        public void setSatisfaction_comment(String satisfaction_comment){
            this.satisfaction_comment = satisfaction_comment;
        }

        public String getSatisfaction_comment(){
            return this.satisfaction_comment;
        }

        public void setOper_info(List<CloudDisclose$OperInfo> oper_info){
            this.oper_info = oper_info;
        }

        public List<CloudDisclose$OperInfo> getOper_info(){
            return this.oper_info;
        }

    /**
     * For speed_level="5", handle_level=null and satisfaction_comment="ok", the builder gets
     * speed_level=5 and satisfaction_comment=ok.
     */
    public void addParams(FormBody.Builder params) {
        if (null != speed_level && speed_level.length() > 0) {
            params.add("speed_level", speed_level);
        }

        if (null != handle_level && handle_level.length() > 0) {
            params.add("handle_level", handle_level);
        }

        if (null != satisfaction_comment && satisfaction_comment.length() > 0) {
            params.add("satisfaction_comment", satisfaction_comment);
        }

    }

    @Override
    public String toString() {
        // The list prints through its own toString, or as "null".
        return " speed_level = " + speed_level
                + " handle_level = " + handle_level
                + " satisfaction_comment = " + satisfaction_comment
                + " oper_info = " + oper_info;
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
