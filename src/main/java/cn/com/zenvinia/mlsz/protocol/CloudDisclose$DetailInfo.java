/*
 * Holds the full record of one complaint topic: thirty-four String fields, one int is_display_ev
 * and a list of CloudDiscover$ComplaintImage entries. It is the info part of
 * CloudDisclose$DiscloseDetailAns. addParams writes the non-empty Strings in declaration order and
 * always writes is_display_ev, but never the image list. toString prints all thirty-six fields,
 * the list through its own toString. toJson serializes everything through fastjson, image list
 * included, and returns null on failure.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudDisclose$DetailInfo {
    /**
     * id, user_id and area_id are kept as text, so they are sent exactly as stored and only when
     * non-empty.
     */
    private String id;
    private String user_id;
    private String area_id;
    /**
     * complaint_no is a separate String from id; nothing here links or checks the two.
     */
    private String complaint_no;
    private String title;
    private String content;
    /**
     * Counters are Strings, not ints, so an absent count is left out of the form rather than sent
     * as 0.
     */
    private String attention_count;
    private String comment_count;
    /**
     * statue is text here, and its set of values is not checked by this class.
     */
    private String statue;
    private String praise_count;
    private String hot_count;
    private String source;
    /**
     * type and class_app are independent Strings, each sent only when non-empty.
     */
    private String type;
    private String class_app;
    /**
     * Times are stored as received; no parsing, time zone handling or ordering check between
     * create_time and modify_time is done.
     */
    private String create_time;
    private String modify_time;
    private String create_by;
    /**
     * address and location are free text, separate from the location_x and location_y coordinates.
     */
    private String address;
    private String location;
    /**
     * Coordinates are Strings, so they keep the exact text received and are not range-checked.
     */
    private String location_x;
    private String location_y;
    /**
     * The levels are Strings here, while CloudDisclose$DoHavePublishReq sends speed_level and
     * handle_level as ints.
     */
    private String handle_level;
    private String speed_level;
    /**
     * hot_leve and hot_count are separate Strings; nothing here keeps them consistent.
     */
    private String hot_leve;
    private String charge_depart;
    private String result_feedback;
    /**
     * satisfaction_comment and is_show_comment are kept as text and sent only when non-empty.
     */
    private String satisfaction_comment;
    private String is_show_comment;
    private String acceptno;
    /**
     * acceptno and dockeno are plain Strings; CloudDisclose$ComplaintStatueAns carries a dockeno
     * of the same name.
     */
    private String dockeno;
    /**
     * anonymous, is_hot and is_delete are text flags whose accepted values are not checked here.
     */
    private String anonymous;
    private String is_hot;
    private String sort;
    private String is_delete;
    /**
     * The only int field, so addParams always sends it, as 0 when never set.
     */
    private int is_display_ev;
    /**
     * Images are held only for toString and toJson; addParams does not add them.
     */
    private List<CloudDiscover$ComplaintImage> image_list;

    public CloudDisclose$DetailInfo() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setUser_id(String user_id){
        this.user_id = user_id;
    }

    public String getUser_id(){
        return this.user_id;
    }

    public void setArea_id(String area_id){
        this.area_id = area_id;
    }

    public String getArea_id(){
        return this.area_id;
    }

    public void setComplaint_no(String complaint_no){
        this.complaint_no = complaint_no;
    }

    public String getComplaint_no(){
        return this.complaint_no;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return this.title;
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return this.content;
    }

    public void setAttention_count(String attention_count){
        this.attention_count = attention_count;
    }

    public String getAttention_count(){
        return this.attention_count;
    }

    public void setComment_count(String comment_count){
        this.comment_count = comment_count;
    }

    public String getComment_count(){
        return this.comment_count;
    }

    public void setStatue(String statue){
        this.statue = statue;
    }

    public String getStatue(){
        return this.statue;
    }

    public void setPraise_count(String praise_count){
        this.praise_count = praise_count;
    }

    public String getPraise_count(){
        return this.praise_count;
    }

    public void setHot_count(String hot_count){
        this.hot_count = hot_count;
    }

    public String getHot_count(){
        return this.hot_count;
    }

    public void setSource(String source){
        this.source = source;
    }

    public String getSource(){
        return this.source;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return this.type;
    }

    public void setClass_app(String class_app){
        this.class_app = class_app;
    }

    public String getClass_app(){
        return this.class_app;
    }

    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }

    public String getCreate_time(){
        return this.create_time;
    }

    public void setModify_time(String modify_time){
        this.modify_time = modify_time;
    }

    public String getModify_time(){
        return this.modify_time;
    }

    public void setCreate_by(String create_by){
        this.create_by = create_by;
    }

    public String getCreate_by(){
        return this.create_by;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public String getAddress(){
        return this.address;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public String getLocation(){
        return this.location;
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

    public void setHandle_level(String handle_level){
        this.handle_level = handle_level;
    }

    public String getHandle_level(){
        return this.handle_level;
    }

    public void setSpeed_level(String speed_level){
        this.speed_level = speed_level;
    }

    public String getSpeed_level(){
        return this.speed_level;
    }

    public void setHot_leve(String hot_leve){
        this.hot_leve = hot_leve;
    }

    public String getHot_leve(){
        return this.hot_leve;
    }

    public void setCharge_depart(String charge_depart){
        this.charge_depart = charge_depart;
    }

    public String getCharge_depart(){
        return this.charge_depart;
    }

    public void setResult_feedback(String result_feedback){
        this.result_feedback = result_feedback;
    }

    public String getResult_feedback(){
        return this.result_feedback;
    }

    public void setSatisfaction_comment(String satisfaction_comment){
        this.satisfaction_comment = satisfaction_comment;
    }

    public String getSatisfaction_comment(){
        return this.satisfaction_comment;
    }

    public void setIs_show_comment(String is_show_comment){
        this.is_show_comment = is_show_comment;
    }

    public String getIs_show_comment(){
        return this.is_show_comment;
    }

    public void setAcceptno(String acceptno){
        this.acceptno = acceptno;
    }

    public String getAcceptno(){
        return this.acceptno;
    }

    public void setDockeno(String dockeno){
        this.dockeno = dockeno;
    }

    public String getDockeno(){
        return this.dockeno;
    }

    public void setAnonymous(String anonymous){
        this.anonymous = anonymous;
    }

    public String getAnonymous(){
        return this.anonymous;
    }

    public void setIs_hot(String is_hot){
        this.is_hot = is_hot;
    }

    public String getIs_hot(){
        return this.is_hot;
    }

    public void setSort(String sort){
        this.sort = sort;
    }

    public String getSort(){
        return this.sort;
    }

    public void setIs_delete(String is_delete){
        this.is_delete = is_delete;
    }

    public String getIs_delete(){
        return this.is_delete;
    }

    public void setIs_display_ev(int is_display_ev){
        this.is_display_ev = is_display_ev;
    }

    public int getIs_display_ev(){
        return this.is_display_ev;
    }

    public void setImage_list(List<CloudDiscover$ComplaintImage> image_list){
        this.image_list = image_list;
    }

    public List<CloudDiscover$ComplaintImage> getImage_list(){
        return this.image_list;
    }

    /**
     * Example: with id="3", title="Noise" and all else unset, the builder receives id=3,
     * title=Noise and is_display_ev=0, in that order.
     */
    public void addParams(FormBody.Builder params) {
        // Null is checked before length, so a null field neither throws here nor reaches
        // FormBody.Builder.add.
        if (null != id && id.length() > 0) {
            params.add("id", id);
        }

        if (null != user_id && user_id.length() > 0) {
            params.add("user_id", user_id);
        }

        if (null != area_id && area_id.length() > 0) {
            params.add("area_id", area_id);
        }

        if (null != complaint_no && complaint_no.length() > 0) {
            params.add("complaint_no", complaint_no);
        }

        if (null != title && title.length() > 0) {
            params.add("title", title);
        }

        // content is sent whole; no length limit is applied here.
        if (null != content && content.length() > 0) {
            params.add("content", content);
        }

        if (null != attention_count && attention_count.length() > 0) {
            params.add("attention_count", attention_count);
        }

        if (null != comment_count && comment_count.length() > 0) {
            params.add("comment_count", comment_count);
        }

        if (null != statue && statue.length() > 0) {
            params.add("statue", statue);
        }

        if (null != praise_count && praise_count.length() > 0) {
            params.add("praise_count", praise_count);
        }

        if (null != hot_count && hot_count.length() > 0) {
            params.add("hot_count", hot_count);
        }

        if (null != source && source.length() > 0) {
            params.add("source", source);
        }

        if (null != type && type.length() > 0) {
            params.add("type", type);
        }

        if (null != class_app && class_app.length() > 0) {
            params.add("class_app", class_app);
        }

        // Times are forwarded as the stored text.
        if (null != create_time && create_time.length() > 0) {
            params.add("create_time", create_time);
        }

        if (null != modify_time && modify_time.length() > 0) {
            params.add("modify_time", modify_time);
        }

        if (null != create_by && create_by.length() > 0) {
            params.add("create_by", create_by);
        }

        if (null != address && address.length() > 0) {
            params.add("address", address);
        }

        if (null != location && location.length() > 0) {
            params.add("location", location);
        }

        // Coordinates go out as the exact strings held.
        if (null != location_x && location_x.length() > 0) {
            params.add("location_x", location_x);
        }

        if (null != location_y && location_y.length() > 0) {
            params.add("location_y", location_y);
        }

        if (null != handle_level && handle_level.length() > 0) {
            params.add("handle_level", handle_level);
        }

        if (null != speed_level && speed_level.length() > 0) {
            params.add("speed_level", speed_level);
        }

        if (null != hot_leve && hot_leve.length() > 0) {
            params.add("hot_leve", hot_leve);
        }

        if (null != charge_depart && charge_depart.length() > 0) {
            params.add("charge_depart", charge_depart);
        }

        if (null != result_feedback && result_feedback.length() > 0) {
            params.add("result_feedback", result_feedback);
        }

        if (null != satisfaction_comment && satisfaction_comment.length() > 0) {
            params.add("satisfaction_comment", satisfaction_comment);
        }

        if (null != is_show_comment && is_show_comment.length() > 0) {
            params.add("is_show_comment", is_show_comment);
        }

        if (null != acceptno && acceptno.length() > 0) {
            params.add("acceptno", acceptno);
        }

        if (null != dockeno && dockeno.length() > 0) {
            params.add("dockeno", dockeno);
        }

        if (null != anonymous && anonymous.length() > 0) {
            params.add("anonymous", anonymous);
        }

        if (null != is_hot && is_hot.length() > 0) {
            params.add("is_hot", is_hot);
        }

        if (null != sort && sort.length() > 0) {
            params.add("sort", sort);
        }

        if (null != is_delete && is_delete.length() > 0) {
            params.add("is_delete", is_delete);
        }

        // Written last and unconditionally, after all the String fields.
        params.add("is_display_ev", is_display_ev + "");

    }

    @Override
    public String toString() {
        // A new instance prints every String as "null", is_display_ev as 0 and image_list as
        // "null".
        return " id = " + id
                + " user_id = " + user_id
                + " area_id = " + area_id
                + " complaint_no = " + complaint_no
                + " title = " + title
                + " content = " + content
                + " attention_count = " + attention_count
                + " comment_count = " + comment_count
                + " statue = " + statue
                + " praise_count = " + praise_count
                + " hot_count = " + hot_count
                + " source = " + source
                + " type = " + type
                + " class_app = " + class_app
                + " create_time = " + create_time
                + " modify_time = " + modify_time
                + " create_by = " + create_by
                + " address = " + address
                + " location = " + location
                + " location_x = " + location_x
                + " location_y = " + location_y
                + " handle_level = " + handle_level
                + " speed_level = " + speed_level
                + " hot_leve = " + hot_leve
                + " charge_depart = " + charge_depart
                + " result_feedback = " + result_feedback
                + " satisfaction_comment = " + satisfaction_comment
                + " is_show_comment = " + is_show_comment
                + " acceptno = " + acceptno
                + " dockeno = " + dockeno
                + " anonymous = " + anonymous
                + " is_hot = " + is_hot
                + " sort = " + sort
                + " is_delete = " + is_delete
                + " is_display_ev = " + is_display_ev
                + " image_list = " + image_list;
    }

    /**
     * Catches any Throwable, including one raised while serializing the image entries, and returns
     * null.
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
