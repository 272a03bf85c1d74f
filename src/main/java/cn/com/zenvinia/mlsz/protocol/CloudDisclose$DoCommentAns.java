/*
 * Wraps a list of CloudDisclose$OperInfo entries under oper_info.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * oper_info
 */

    public class CloudDisclose$DoCommentAns {
        private List<CloudDisclose$OperInfo> oper_info;

        public CloudDisclose$DoCommentAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setOper_info(List<CloudDisclose$OperInfo> oper_info){
            this.oper_info = oper_info;
        }

        public List<CloudDisclose$OperInfo> getOper_info(){
            return this.oper_info;
        }

    /**
     * Adds nothing, so the oper_info list never goes into a form body.
     */
    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        // Entries print through CloudDisclose$OperInfo.toString; a null list prints "null".
        return " oper_info = " + oper_info;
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
