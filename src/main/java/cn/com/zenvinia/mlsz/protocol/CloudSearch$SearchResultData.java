/*
 * Describes one search result as the strings id, time, content and type_name plus a list of
 * CloudSearch$ImageList. The flat strings feed the form, while the image list appears only in
 * toString and toJson.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudSearch$SearchResultData{
        private String id;
        /**
         * time is kept as received text; nothing here parses or validates it.
         */
        private String time;
        private String content;
        private String type_name;
        private List<CloudSearch$ImageList> image_list;
        public CloudSearch$SearchResultData(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setTime(String time){this.time = time;}
        public String getTime(){return time;}
        public void setContent(String content){this.content = content;}
        public String getContent(){return content;}
        public void setType_name(String type_name){this.type_name = type_name;}
        public String getType_name(){return type_name;}
        public void setImage_list(List<CloudSearch$ImageList> image_list){this.image_list = image_list;}
        public List<CloudSearch$ImageList> getImage_list(){return image_list;}
		/**
		 * Appends id, time, content and type_name in that order when each is non-empty; image_list
		 * is not added, so images do not travel through this form.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
                if ( this.time != null && this.time.length() > 0 ) { params.add("time", this.time); }
                if ( this.content != null && this.content.length() > 0 ) { params.add("content", this.content); }
                if ( this.type_name != null && this.type_name.length() > 0 ) { params.add("type_name", this.type_name); }
		}
		@Override
		public String toString() {
                // Each image element prints through CloudSearch$ImageList.toString, so ints show
                // as numbers and null strings as "null".
                return " id = " + this.id + " time = " + this.time + " content = " + this.content + " type_name = " + this.type_name + " image_list = " + this.image_list + "";
		}
        /**
         * fastjson writes image_list as a JSON array of objects built from each element's getters;
         * on a Throwable the stack trace is printed and null is returned.
         */
        public String toJson(){
            String strParams = null;
			try {
                strParams = JSON.toJSONString(this);
			} catch (Throwable e) {
				e.printStackTrace();
            }
                return strParams;
		}
   }
