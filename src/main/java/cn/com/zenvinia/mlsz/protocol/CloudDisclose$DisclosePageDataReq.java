/*
 * Carries the values for requesting a page of topics: type, area, page size, a paging flag and a
 * position, turned into form fields by addParams. rows is the only int and is always sent; the
 * other five Strings are sent only when non-empty.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * type
 * area_id
 * rows
 * page_flag
 * location_x
 * location_y
 */

    public class CloudDisclose$DisclosePageDataReq {
        private String type;
        private String area_id;
        /**
         * rows defaults to 0 and is sent as "0" when never set.
         */
        private int rows;
        /**
         * page_flag is sent only when non-empty; CloudDisclose$ExplodeInfo entries carry a
         * page_flag of the same name.
         */
        private String page_flag;
        /**
         * Coordinates are text and go out exactly as stored. Each is skipped on its own, so one
         * can be sent without the other.
         */
        private String location_x;
        private String location_y;

        public CloudDisclose$DisclosePageDataReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setType(String type){
            this.type = type;
        }

        public String getType(){
            return this.type;
        }

        public void setArea_id(String area_id){
            this.area_id = area_id;
        }

        public String getArea_id(){
            return this.area_id;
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

        public void setLocation_x(String location_x){
            this.location_x = location_x;
        }

        public String getLocation_x(){
            return this.location_x;
        }

        public void setLocation_y(String location_y){
            this.location_y = location_y;
        }

        public String getLocation_y(){
            return this.location_y;
        }

    /**
     * Example: type="1", rows=10, page_flag=null, location_x="120.1" and location_y="30.2" add
     * type=1, rows=10, location_x=120.1 and location_y=30.2, in that order.
     */
    public void addParams(FormBody.Builder params) {
        if (null != type && type.length() > 0) {
            params.add("type", type);
        }

        if (null != area_id && area_id.length() > 0) {
            params.add("area_id", area_id);
        }

        // Sent between area_id and page_flag, because its place in the body follows declaration
        // order.
        params.add("rows", rows + "");

        if (null != page_flag && page_flag.length() > 0) {
            params.add("page_flag", page_flag);
        }

        if (null != location_x && location_x.length() > 0) {
            params.add("location_x", location_x);
        }

        if (null != location_y && location_y.length() > 0) {
            params.add("location_y", location_y);
        }

    }

    @Override
    public String toString() {
        // Null Strings print as "null".
        return " type = " + type
                + " area_id = " + area_id
                + " rows = " + rows
                + " page_flag = " + page_flag
                + " location_x = " + location_x
                + " location_y = " + location_y;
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
