/*
 * Holds an int count, an int statue and a list of CloudDisclose$OperInfo entries.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * count
 * statue
 * oper_info
 */

    public class CloudDisclose$DoStickAns {
        /**
         * Both ints are always written by addParams, as 0 when never set.
         */
        private int count;
        private int statue;
        private List<CloudDisclose$OperInfo> oper_info;

        public CloudDisclose$DoStickAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setCount(int count){
            this.count = count;
        }

        public int getCount(){
            return this.count;
        }

        public void setStatue(int statue){
            this.statue = statue;
        }

        public int getStatue(){
            return this.statue;
        }

        public void setOper_info(List<CloudDisclose$OperInfo> oper_info){
            this.oper_info = oper_info;
        }

        public List<CloudDisclose$OperInfo> getOper_info(){
            return this.oper_info;
        }

    /**
     * The oper_info list is not added; a fresh instance adds count=0, then statue=0.
     */
    public void addParams(FormBody.Builder params) {
        params.add("count", count + "");

        params.add("statue", statue + "");

    }

    @Override
    public String toString() {
        // The list prints through its own toString, or as "null".
        return " count = " + count
                + " statue = " + statue
                + " oper_info = " + oper_info;
    }

    /**
     * Returns null after printing the trace when fastjson throws.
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
