/*
 * Holds one topic in a listing: text fields for id, status, counts, title, time, content, area,
 * type and position, an int distance, a list of CloudDiscover$ComplaintImage entries, a page_flag
 * and an icon URL. Lists of these make up CloudDisclose$DisclosePageDataAns. addParams writes
 * every non-empty String and always writes distance, but not the image list. toString prints all
 * sixteen fields, and toJson serializes them through fastjson, returning null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * id
 * statue
 * hot_count
 * comment_count
 * title
 * time
 * content
 * area_id
 * area_name
 * type_name
 * location_x
 * location_y
 * distance
 * image_list
 * page_flag
 * iconUrl
 */

    public class CloudDisclose$ExplodeInfo {
        /**
         * id is text and is sent only when non-empty.
         */
        private String id;
        private String statue;
        /**
         * Counts are Strings, so an absent count is omitted rather than sent as 0.
         */
        private String hot_count;
        private String comment_count;
        private String title;
        /**
         * time is stored as received; no parsing is done.
         */
        private String time;
        private String content;
        /**
         * area_id and area_name are kept separately and are not checked against each other.
         */
        private String area_id;
        private String area_name;
        private String type_name;
        /**
         * Coordinates are Strings, each skipped on its own when empty.
         */
        private String location_x;
        private String location_y;
        /**
         * The only int field: it is always sent, as 0 when unknown, and is limited to the int
         * range.
         */
        private int distance;
        /**
         * Kept only for toString and toJson; not added to forms.
         */
        private List<CloudDiscover$ComplaintImage> image_list;
        /**
         * page_flag travels with each entry; CloudDisclose$DisclosePageDataReq sends a page_flag
         * of the same name.
         */
        private String page_flag;
        /**
         * iconUrl is the one camel-case name; both the form key and the JSON name from getIconUrl
         * use "iconUrl".
         */
        private String iconUrl;

        public CloudDisclose$ExplodeInfo() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(String id){
            this.id = id;
        }

        public String getId(){
            return this.id;
        }

        public void setStatue(String statue){
            this.statue = statue;
        }

        public String getStatue(){
            return this.statue;
        }

        public void setHot_count(String hot_count){
            this.hot_count = hot_count;
        }

        public String getHot_count(){
            return this.hot_count;
        }

        public void setComment_count(String comment_count){
            this.comment_count = comment_count;
        }

        public String getComment_count(){
            return this.comment_count;
        }

        public void setTitle(String title){
            this.title = title;
        }

        public String getTitle(){
            return this.title;
        }

        public void setTime(String time){
            this.time = time;
        }

        public String getTime(){
            return this.time;
        }

        public void setContent(String content){
            this.content = content;
        }

        public String getContent(){
            return this.content;
        }

        public void setArea_id(String area_id){
            this.area_id = area_id;
        }

        public String getArea_id(){
            return this.area_id;
        }

        public void setArea_name(String area_name){
            this.area_name = area_name;
        }

        public String getArea_name(){
            return this.area_name;
        }

        public void setType_name(String type_name){
            this.type_name = type_name;
        }

        public String getType_name(){
            return this.type_name;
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

        public void setDistance(int distance){
            this.distance = distance;
        }

        public int getDistance(){
            return this.distance;
        }

        public void setImage_list(List<CloudDiscover$ComplaintImage> image_list){
            this.image_list = image_list;
        }

        public List<CloudDiscover$ComplaintImage> getImage_list(){
            return this.image_list;
        }

        public void setPage_flag(String page_flag){
            this.page_flag = page_flag;
        }

        public String getPage_flag(){
            return this.page_flag;
        }

        public void setIconUrl(String iconUrl){
            this.iconUrl = iconUrl;
        }

        public String getIconUrl(){
            return this.iconUrl;
        }

    /**
     * Example: id="10", title="Road" and distance=350 add id=10, title=Road and distance=350, in
     * that order.
     */
    public void addParams(FormBody.Builder params) {
        // Null is tested before length, so a null field neither throws nor reaches
        // FormBody.Builder.add.
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != statue && statue.length() > 0) {
            params.add("statue", statue);
        }

        if (null != hot_count && hot_count.length() > 0) {
            params.add("hot_count", hot_count);
        }

        if (null != comment_count && comment_count.length() > 0) {
            params.add("comment_count", comment_count);
        }

        if (null != title && title.length() > 0) {
            params.add("title", title);
        }

        if (null != time && time.length() > 0) {
            params.add("time", time);
        }

        if (null != content && content.length() > 0) {
            params.add("content", content);
        }

        if (null != area_id && area_id.length() > 0) {
            params.add("area_id", area_id);
        }

        if (null != area_name && area_name.length() > 0) {
            params.add("area_name", area_name);
        }

        if (null != type_name && type_name.length() > 0) {
            params.add("type_name", type_name);
        }

        if (null != location_x && location_x.length() > 0) {
            params.add("location_x", location_x);
        }

        if (null != location_y && location_y.length() > 0) {
            params.add("location_y", location_y);
        }

        // Written between location_y and page_flag, whatever its value.
        params.add("distance", distance + "");

        if (null != page_flag && page_flag.length() > 0) {
            params.add("page_flag", page_flag);
        }

        // The last field written, and only when non-empty.
        if (null != iconUrl && iconUrl.length() > 0) {
            params.add("iconUrl", iconUrl);
        }

    }

    @Override
    public String toString() {
        // A fresh instance prints each String and image_list as "null" and distance as 0.
        return " id = " + id
                + " statue = " + statue
                + " hot_count = " + hot_count
                + " comment_count = " + comment_count
                + " title = " + title
                + " time = " + time
                + " content = " + content
                + " area_id = " + area_id
                + " area_name = " + area_name
                + " type_name = " + type_name
                + " location_x = " + location_x
                + " location_y = " + location_y
                + " distance = " + distance
                + " image_list = " + image_list
                + " page_flag = " + page_flag
                + " iconUrl = " + iconUrl;
    }

    /**
     * Returns null after printing the trace if serialization throws, including for the image
     * entries.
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
