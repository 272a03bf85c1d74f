/*
 * Holds a count as a String for a form body, debug text or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * count
 */

    public class CloudDisclose$DoVoteAns {
        /**
         * A String, unlike the int count of CloudDisclose$DoStickAns, so an empty value is omitted
         * from the form rather than sent as 0.
         */
        private String count;

        public CloudDisclose$DoVoteAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setCount(String count){
            this.count = count;
        }

        public String getCount(){
            return this.count;
        }

    public void addParams(FormBody.Builder params) {
        if (null != count && count.length() > 0) {
            params.add("count", count);
        }

    }

    @Override
    public String toString() {
        return " count = " + count;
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
