/*
 * Wraps a list of CloudDisclose$PublishTopic nodes, each of which may hold its own children.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * data
 */

    public class CloudDisclose$PublishTopicsAns {
        private List<CloudDisclose$PublishTopic> data;

        public CloudDisclose$PublishTopicsAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setData(List<CloudDisclose$PublishTopic> data){
            this.data = data;
        }

        public List<CloudDisclose$PublishTopic> getData(){
            return this.data;
        }

    /**
     * Adds nothing; the topic list never goes into a form body.
     */
    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        // Prints each node and its children through CloudDisclose$PublishTopic.toString; a null
        // list prints "null".
        return " data = " + data;
    }

    /**
     * Returns null on failure.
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
