/*
 * Holds the optional profile fields of a change-user-info request and turns them into OkHttp form
 * parameters, a fastjson string or a log line. A caller sets any subset of the four fields and
 * then calls addParams or toJson, and both read whatever the setters stored.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 修改用户信息
     */
    public class CloudMine$ChangeUserInfoReq {
        private String nickname; // 姓名
        private String sex; // 性别
        private String area_id; // 地域ID
        private String face_image; // 头像
        
        public CloudMine$ChangeUserInfoReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public String getNickname() {
            return nickname;
        }
        public void setSex(String sex) {
            this.sex = sex;
        }
        public String getSex() {
            return sex;
        }
        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }
        public String getArea_id() {
            return area_id;
        }
        public void setFace_image(String face_image) {
            this.face_image = face_image;
        }
        public String getFace_image() {
            return face_image;
        }
        /**
         * Copies each field into the builder only when it is non-null and non-empty, so an unset
         * field and an empty string are both left out; with nickname "Tom" and sex "" the form
         * gets just nickname=Tom. Parameters go in in field order.
         */
        public void addParams(FormBody.Builder params) {
            if (nickname != null && nickname.length() > 0) {  
                params.add("nickname", nickname);
            }
            if (sex != null && sex.length() > 0) {  
                params.add("sex", sex);
            }
            if (area_id != null && area_id.length() > 0) {  
                params.add("area_id", area_id);
            }
            if (face_image != null && face_image.length() > 0) {  
                params.add("face_image", face_image);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" nickname = ").append(nickname);
            infoStr.append(" sex = ").append(sex);
            infoStr.append(" area_id = ").append(area_id);
            infoStr.append(" face_image = ").append(face_image);
            return infoStr.toString();
        }

        /**
         * Serializes this object with fastjson. Any Throwable is printed and swallowed, so the
         * caller gets null instead of an exception and must check for it.
         */
        public String toJson() {
            String reqJson = null;
            try {
                reqJson = JSON.toJSONString(this);
             } catch (Throwable e) {
                 e.printStackTrace();
             }
            return reqJson;
        }
    }
