/*
 * Holds a user's profile: an int user_id and eight String fields for nickname, face image, level,
 * mobile, score, sex, region and em_value. It is the user_info of CloudDisclose$CommentListInfo.
 * addParams always writes user_id and writes each String only when non-empty; toString and toJson
 * expose every field.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$LoginUserInfo {
    /**
     * An int, so an absent id shows up as 0 in forms and JSON rather than as a missing value.
     */
    private int user_id;
    private String nickname;
    private String face_image;
    private String level_name;
    /**
     * mobile is written to form bodies, debug text and JSON as stored.
     */
    private String mobile;
    /**
     * score is a String, so it is not added when empty and no numeric check is made.
     */
    private String score;
    private String sex;
    private String region;
    private String em_value;

    public CloudDisclose$LoginUserInfo() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setUser_id(int user_id){
        this.user_id = user_id;
    }

    public int getUser_id(){
        return this.user_id;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }

    public String getNickname(){
        return this.nickname;
    }

    public void setFace_image(String face_image){
        this.face_image = face_image;
    }

    public String getFace_image(){
        return this.face_image;
    }

    public void setLevel_name(String level_name){
        this.level_name = level_name;
    }

    public String getLevel_name(){
        return this.level_name;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public String getMobile(){
        return this.mobile;
    }

    public void setScore(String score){
        this.score = score;
    }

    public String getScore(){
        return this.score;
    }

    public void setSex(String sex){
        this.sex = sex;
    }

    public String getSex(){
        return this.sex;
    }

    public void setRegion(String region){
        this.region = region;
    }

    public String getRegion(){
        return this.region;
    }

    public void setEm_value(String em_value){
        this.em_value = em_value;
    }

    public String getEm_value(){
        return this.em_value;
    }

    /**
     * Example: user_id=7, nickname="Tom" and sex="" add user_id=7 and nickname=Tom; the empty sex
     * is skipped.
     */
    public void addParams(FormBody.Builder params) {
        params.add("user_id", user_id + "");

        if (null != nickname && nickname.length() > 0) {
            params.add("nickname", nickname);
        }

        if (null != face_image && face_image.length() > 0) {
            params.add("face_image", face_image);
        }

        if (null != level_name && level_name.length() > 0) {
            params.add("level_name", level_name);
        }

        if (null != mobile && mobile.length() > 0) {
            params.add("mobile", mobile);
        }

        if (null != score && score.length() > 0) {
            params.add("score", score);
        }

        if (null != sex && sex.length() > 0) {
            params.add("sex", sex);
        }

        if (null != region && region.length() > 0) {
            params.add("region", region);
        }

        if (null != em_value && em_value.length() > 0) {
            params.add("em_value", em_value);
        }

    }

    @Override
    public String toString() {
        // Null fields print as "null"; CloudDisclose$CommentListInfo guards only against a null
        // instance, not against null fields.
        return " user_id = " + user_id
                + " nickname = " + nickname
                + " face_image = " + face_image
                + " level_name = " + level_name
                + " mobile = " + mobile
                + " score = " + score
                + " sex = " + sex
                + " region = " + region
                + " em_value = " + em_value;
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
