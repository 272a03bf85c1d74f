/*
 * Holds the author shown with a topic: an int user_id plus face image, nickname and level name
 * text. It is the author part of CloudDisclose$DiscloseDetailAns.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudDisclose$DetillAuthor {
    /**
     * user_id is an int, so it always appears in the form, as 0 when unknown, and can never be
     * absent.
     */
    private int user_id;
    private String face_image;
    private String nickname;
    private String level_name;

    public CloudDisclose$DetillAuthor() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }

    public void setUser_id(int user_id){
        this.user_id = user_id;
    }

    public int getUser_id(){
        return this.user_id;
    }

    public void setFace_image(String face_image){
        this.face_image = face_image;
    }

    public String getFace_image(){
        return this.face_image;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }

    public String getNickname(){
        return this.nickname;
    }

    public void setLevel_name(String level_name){
        this.level_name = level_name;
    }

    public String getLevel_name(){
        return this.level_name;
    }

    /**
     * Example: user_id=15, nickname="Li" and the rest unset adds user_id=15 and nickname=Li. Empty
     * strings are skipped just like nulls.
     */
    public void addParams(FormBody.Builder params) {
        params.add("user_id", user_id + "");

        if (null != face_image && face_image.length() > 0) {
            params.add("face_image", face_image);
        }

        if (null != nickname && nickname.length() > 0) {
            params.add("nickname", nickname);
        }

        if (null != level_name && level_name.length() > 0) {
            params.add("level_name", level_name);
        }

    }

    @Override
    public String toString() {
        // Null text fields print as "null".
        return " user_id = " + user_id
                + " face_image = " + face_image
                + " nickname = " + nickname
                + " level_name = " + level_name;
    }

    /**
     * Returns null on any serialization Throwable.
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
