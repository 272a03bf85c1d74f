/*
 * Wraps a list of CloudDisclose$CommentListInfo entries under data.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * data
 */

    public class CloudDisclose$CommentListAns {
        private List<CloudDisclose$CommentListInfo> data;

        public CloudDisclose$CommentListAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setData(List<CloudDisclose$CommentListInfo> data){
            this.data = data;
        }

        public List<CloudDisclose$CommentListInfo> getData(){
            return this.data;
        }

    /**
     * Adds nothing, so the data list never reaches a form body.
     */
    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        // The list's own toString prints each entry through
        // CloudDisclose$CommentListInfo.toString; a null list prints "null".
        return " data = " + data;
    }

    /**
     * Returns null when serialization fails.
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
