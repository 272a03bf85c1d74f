/*
 * Holds one node of a category tree: id, type name, pid, price and class id, plus a list of child
 * nodes of the same type. addParams writes only this node's non-empty Strings and never the
 * children. toString and toJson walk the children through the list.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * id
 * type_name
 * pid
 * children
 * class_id
 * price
 */

    public class CloudDisclose$PublishTopic {
        private String id;
        private String type_name;
        /**
         * pid is a String; nothing here checks that it matches a parent's id.
         */
        private String pid;
        /**
         * price is text and is sent as stored, with no numeric check.
         */
        private String price;
        private String class_id;
        /**
         * Children may nest to any depth; toString and toJson descend through every level.
         */
        private List<CloudDisclose$PublishTopic> children;

        public CloudDisclose$PublishTopic() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setType_name(String type_name){
            this.type_name = type_name;
        }

        public String getType_name(){
            return this.type_name;
        }

        public void setPid(String pid){
            this.pid = pid;
        }

        public String getPid(){
            return this.pid;
        }

        public void setPrice(String price){
            this.price = price;
        }

        public String getPrice(){
            return this.price;
        }

        public void setClass_id(String class_id){
            this.class_id = class_id;
        }

        public String getClass_id(){
            return this.class_id;
        }

        public void setChildren(List<CloudDisclose$PublishTopic> children){
            this.children = children;
        }

        public List<CloudDisclose$PublishTopic> getChildren(){
            return this.children;
        }

    /**
     * Example: id="2", pid="0" and price="" add id=2 and pid=0; children are never added.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != type_name && type_name.length() > 0) {
            params.add("type_name", type_name);
        }

        if (null != pid && pid.length() > 0) {
            params.add("pid", pid);
        }

        if (null != price && price.length() > 0) {
            params.add("price", price);
        }

        if (null != class_id && class_id.length() > 0) {
            params.add("class_id", class_id);
        }

    }

    @Override
    public String toString() {
        // A null children list prints "null", while an empty one prints "[]".
        return " id = " + id
                + " type_name = " + type_name
                + " pid = " + pid
                + " price = " + price
                + " class_id = " + class_id
                + " children = " + children;
    }

    /**
     * Returns null if fastjson throws while walking the tree.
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
