/*
 * Request values for fetching comments: a String id, int type and rows, and a String page_flag.
 * addParams turns all of them into form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * id
 * type
 * rows
 * page_flag
 */

    public class CloudDisclose$CommentListReq {
        private String id;
        /**
         * type and rows are ints and therefore always sent; a fresh request sends type=0 and
         * rows=0.
         */
        private int type;
        private int rows;
        private String page_flag;

        public CloudDisclose$CommentListReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setType(int type){
            this.type = type;
        }

        public int getType(){
            return this.type;
        }

        public void setRows(int rows){
            this.rows = rows;
        }

        public int getRows(){
            return this.rows;
        }

        public void setPage_flag(String page_flag){
            this.page_flag = page_flag;
        }

        public String getPage_flag(){
            return this.page_flag;
        }

    /**
     * With id="42", type=1, rows=20 and page_flag=null the builder gets id=42, type=1 and rows=20.
     * page_flag is left off until it is set to a non-empty value.
     */
    public void addParams(FormBody.Builder params) {
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        params.add("type", type + "");

        params.add("rows", rows + "");

        // An empty page_flag is treated like null, so a request can leave it unset and no
        // page_flag field is sent.
        if (null != page_flag && page_flag.length() > 0) {
            params.add("page_flag", page_flag);
        }

    }

    @Override
    public String toString() {
        return " id = " + id
                + " type = " + type
                + " rows = " + rows
                + " page_flag = " + page_flag;
    }

    /**
     * Returns null if serialization throws.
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
