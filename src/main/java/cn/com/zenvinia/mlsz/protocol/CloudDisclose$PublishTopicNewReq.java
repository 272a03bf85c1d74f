/*
 * Carries the values of a new topic as nine Strings: content, location, anonymous flag, address,
 * mobile, type, images, source and location_type. addParams writes each one that is non-null and
 * non-empty, in declaration order, so a fresh request adds nothing. toString lists all nine, and
 * toJson serializes them through fastjson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 * content
 * location
 * anonymous
 * address
 * mobile
 * type
 * images
 * source
 * location_type
 */

public class CloudDisclose$PublishTopicNewReq {
        /**
         * content is sent whole; no length limit is applied here.
         */
        private String content;
        private String location;
        /**
         * anonymous is a String here, unlike the int anonymous of CloudDisclose$DoCommentReq, so
         * it is omitted when empty rather than sent as 0.
         */
        private String anonymous;
        private String address;
        private String mobile;
        private String type;
        /**
         * images is a single String, not a list, and is sent as stored.
         */
        private String images;
        private String source;
        /**
         * location_type is independent of location, and each is sent on its own.
         */
        private String location_type;

        public CloudDisclose$PublishTopicNewReq() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }


        public void setContent(String content) {
            this.content = content;
        }

        public String getContent(){
            return  this.content;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocation(){
            return  this.location;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public String getAnonymous(){
            return  this.anonymous;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress(){
            return  this.address;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile(){
            return  this.mobile;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType(){
            return  this.type;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImages(){
            return  this.images;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource(){
            return  this.source;
        }

        public void setLocation_type(String location_type) {
            this.location_type = location_type;
        }

        public String getLocation_type(){
            return  this.location_type;
        }

        /**
         * Example: content="Broken light", type="3" and images=null add content=Broken light and
         * type=3; FormBody.Builder.add encodes the space.
         */
        public void addParams(FormBody.Builder params) {
            // The null test comes first, so length() is never called on null and add never
            // receives null.
            if (null != content && content.length() > 0) {
                params.add("content", content);
            }

            if (null != location && location.length() > 0) {
                params.add("location", location);
            }

            if (null != anonymous && anonymous.length() > 0) {
                params.add("anonymous", anonymous);
            }

            if (null != address && address.length() > 0) {
                params.add("address", address);
            }

            if (null != mobile && mobile.length() > 0) {
                params.add("mobile", mobile);
            }

            if (null != type && type.length() > 0) {
                params.add("type", type);
            }

            // An empty images string is skipped, so a topic without pictures sends no images
            // field.
            if (null != images && images.length() > 0) {
                params.add("images", images);
            }

            if (null != source && source.length() > 0) {
                params.add("source", source);
            }

            if (null != location_type && location_type.length() > 0) {
                params.add("location_type", location_type);
            }

        }

        @Override
        public String toString() {
            // Null fields print as "null".
            return " content = " + content
                    + " location = " + location
                    + " anonymous = " + anonymous
                    + " address = " + address
                    + " mobile = " + mobile
                    + " type = " + type
                    + " images = " + images
                    + " source = " + source
                    + " location_type = " + location_type;
        }

        /**
         * Returns null when fastjson throws, after printing the trace.
         */
        public String toJson() {
            String jsonStr = null;
            try {
                jsonStr = JSON.toJSONString(this);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return jsonStr;
        }
    }
