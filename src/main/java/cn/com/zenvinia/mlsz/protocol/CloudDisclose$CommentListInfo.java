/*
 * Describes one comment entry: ids, text, timestamps and paging values held as Strings, two int
 * flags, and a nested CloudDisclose$LoginUserInfo. addParams copies the flat fields into a form
 * body, skipping empty strings but always writing the two ints. toString prints every field,
 * including the nested user. toJson serializes the whole object, nested user included, through
 * fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$CommentListInfo {
    /**
     * Ids are kept as Strings, so they pass through exactly as received and no numeric range
     * applies.
     */
    private String comment_id;
    private String content;
    private String create_time;
    private String seq;
    private String complaint_id;
    private String type;
    private String praise_count;
    private String flag;
    /**
     * page_flag is carried as a String; CloudDisclose$CommentListReq sends a page_flag of the same
     * name.
     */
    private String page_flag;
    private String anonymous;
    /**
     * is_praise and is_reply are ints, so a missing value stays 0 and is still sent by addParams.
     */
    private int is_praise;
    private int is_reply;
    private String reply_user;
    private String reply_content;
    /**
     * Nested user, never written by addParams; only toString and toJson include it.
     */
    private CloudDisclose$LoginUserInfo user_info;

    public CloudDisclose$CommentListInfo() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setComment_id(String comment_id){
        this.comment_id = comment_id;
    }

    public String getComment_id(){
        return this.comment_id;
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return this.content;
    }

    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }

    public String getCreate_time(){
        return this.create_time;
    }

    public void setSeq(String seq){
        this.seq = seq;
    }

    public String getSeq(){
        return this.seq;
    }

    public void setComplaint_id(String complaint_id){
        this.complaint_id = complaint_id;
    }

    public String getComplaint_id(){
        return this.complaint_id;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return this.type;
    }

    public void setPraise_count(String praise_count){
        this.praise_count = praise_count;
    }

    public String getPraise_count(){
        return this.praise_count;
    }

    public void setFlag(String flag){
        this.flag = flag;
    }

    public String getFlag(){
        return this.flag;
    }

    public void setPage_flag(String page_flag){
        this.page_flag = page_flag;
    }

    public String getPage_flag(){
        return this.page_flag;
    }

    public void setAnonymous(String anonymous){
        this.anonymous = anonymous;
    }

    public String getAnonymous(){
        return this.anonymous;
    }

    public void setIs_praise(int is_praise){
        this.is_praise = is_praise;
    }

    public int getIs_praise(){
        return this.is_praise;
    }

    public void setIs_reply(int is_reply){
        this.is_reply = is_reply;
    }

    public int getIs_reply(){
        return this.is_reply;
    }

    public void setReply_user(String reply_user){
        this.reply_user = reply_user;
    }

    public String getReply_user(){
        return this.reply_user;
    }

    public void setReply_content(String reply_content){
        this.reply_content = reply_content;
    }

    public String getReply_content(){
        return this.reply_content;
    }

    public void setUser_info(CloudDisclose$LoginUserInfo user_info){
        this.user_info = user_info;
    }

    public CloudDisclose$LoginUserInfo getUser_info(){
        return this.user_info;
    }

    /**
     * Appends in field order, and passing the same builder twice duplicates every key. With only
     * content="hi" set and everything else at defaults, it adds content=hi, is_praise=0 and
     * is_reply=0.
     */
    public void addParams(FormBody.Builder params) {
        if (null != comment_id && comment_id.length() > 0) {
            params.add("comment_id", comment_id);
        }

        // Empty strings are skipped as well as nulls, so a blank content is never sent as an empty
        // field.
        if (null != content && content.length() > 0) {
            params.add("content", content);
        }

        if (null != create_time && create_time.length() > 0) {
            params.add("create_time", create_time);
        }

        if (null != seq && seq.length() > 0) {
            params.add("seq", seq);
        }

        if (null != complaint_id && complaint_id.length() > 0) {
            params.add("complaint_id", complaint_id);
        }

        if (null != type && type.length() > 0) {
            params.add("type", type);
        }

        if (null != praise_count && praise_count.length() > 0) {
            params.add("praise_count", praise_count);
        }

        if (null != flag && flag.length() > 0) {
            params.add("flag", flag);
        }

        if (null != page_flag && page_flag.length() > 0) {
            params.add("page_flag", page_flag);
        }

        if (null != anonymous && anonymous.length() > 0) {
            params.add("anonymous", anonymous);
        }

        // Written unconditionally, so a 0 here cannot be told apart from a value that was never
        // set.
        params.add("is_praise", is_praise + "");

        params.add("is_reply", is_reply + "");

        // reply_user is a plain String, unlike the nested user_info, so it is included whenever it
        // is non-empty.
        if (null != reply_user && reply_user.length() > 0) {
            params.add("reply_user", reply_user);
        }

        if (null != reply_content && reply_content.length() > 0) {
            params.add("reply_content", reply_content);
        }

    }

    @Override
    public String toString() {
        // Null Strings print as "null"; a null user_info prints as empty text instead, so no
        // NullPointerException is raised.
        return " comment_id = " + comment_id
                + " content = " + content
                + " create_time = " + create_time
                + " seq = " + seq
                + " complaint_id = " + complaint_id
                + " type = " + type
                + " praise_count = " + praise_count
                + " flag = " + flag
                + " page_flag = " + page_flag
                + " anonymous = " + anonymous
                + " is_praise = " + is_praise
                + " is_reply = " + is_reply
                + " reply_user = " + reply_user
                + " reply_content = " + reply_content
                + " user_info = " + (user_info == null ? "" : user_info.toString());
    }

    /**
     * Returns null and prints the stack trace when fastjson throws.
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
