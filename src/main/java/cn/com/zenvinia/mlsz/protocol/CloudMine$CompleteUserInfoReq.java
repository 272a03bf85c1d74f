/*
 * Carries the nickname and face image of a complete-user-info request and exposes them as OkHttp
 * form parameters, fastjson text or a log string.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

    /**
     * 完善用户信息
     */
    public class CloudMine$CompleteUserInfoReq {
        private String nickname; // 姓名
        private String face_image; // 头像
        
        public CloudMine$CompleteUserInfoReq() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public String getNickname() {
            return nickname;
        }
        public void setFace_image(String face_image) {
            this.face_image = face_image;
        }
        public String getFace_image() {
            return face_image;
        }
        /**
         * Adds nickname and then face_image, each only when non-null and non-empty; with only
         * nickname set to "Ann", the form holds nickname=Ann alone.
         */
        public void addParams(FormBody.Builder params) {
            if (nickname != null && nickname.length() > 0) {  
                params.add("nickname", nickname);
            }
            if (face_image != null && face_image.length() > 0) {  
                params.add("face_image", face_image);
            }
        }
        
        /**
         * Prints both fields, showing null for any that is unset.
         */
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" nickname = ").append(nickname);
            infoStr.append(" face_image = ").append(face_image);
            return infoStr.toString();
        }

        /**
         * Yields fastjson's serialization of this object, or null once the stack trace of any
         * thrown Throwable has been printed.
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
