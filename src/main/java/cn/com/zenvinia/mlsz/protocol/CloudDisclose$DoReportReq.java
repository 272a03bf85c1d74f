/*
 * Carries the type and description of a report as two Strings for a form body, debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * type 举报的类型
 * description 举报的描述
 */

    public class CloudDisclose$DoReportReq {
        private String type;
        private String description;

        public CloudDisclose$DoReportReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setType(String type){
            this.type = type;
        }

        public String getType(){
            return this.type;
        }

        public void setDescription(String description){
            this.description = description;
        }

        public String getDescription(){
            return this.description;
        }

    /**
     * Either value may be missing. type="2" with an empty description adds only type=2, and two
     * blank values leave the builder unchanged.
     */
    public void addParams(FormBody.Builder params) {
        if (null != type && type.length() > 0) {
            params.add("type", type);
        }

        if (null != description && description.length() > 0) {
            params.add("description", description);
        }

    }

    @Override
    public String toString() {
        // Nulls print as "null".
        return " type = " + type
                + " description = " + description;
    }

    /**
     * Returns null on failure, after printing the trace.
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
