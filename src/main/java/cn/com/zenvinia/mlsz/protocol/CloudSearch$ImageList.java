/*
 * Describes one image element with two int ids and three strings, and appears in the image_list of
 * CloudSearch$SearchResultData. Unlike the CityPark beans, addParams always sends the int fields,
 * because an int has no null or empty state. The string fields still follow the non-empty rule.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudSearch$ImageList{
        /**
         * int fields default to 0, so an unset id cannot be told apart from a real 0 in any
         * output.
         */
        private int element_id;
        private int complaint_id;
        private String path;
        private String target;
        private String element_type;
        public CloudSearch$ImageList(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setElement_id(int element_id){this.element_id = element_id;}
        public int getElement_id(){return element_id;}
        public void setComplaint_id(int complaint_id){this.complaint_id = complaint_id;}
        public int getComplaint_id(){return complaint_id;}
        public void setPath(String path){this.path = path;}
        public String getPath(){return path;}
        public void setTarget(String target){this.target = target;}
        public String getTarget(){return target;}
        public void setElement_type(String element_type){this.element_type = element_type;}
        public String getElement_type(){return element_type;}
		public void addParams( FormBody.Builder params ){
                // Concatenating with "" turns the int into decimal text, so a fresh bean sends
                // element_id=0 and complaint_id=0 even when nothing was set.
                params.add("element_id", "" + this.element_id);
                params.add("complaint_id", "" + this.complaint_id);
                if ( this.path != null && this.path.length() > 0 ) { params.add("path", this.path); }
                if ( this.target != null && this.target.length() > 0 ) { params.add("target", this.target); }
                if ( this.element_type != null && this.element_type.length() > 0 ) { params.add("element_type", this.element_type); }
		}
		@Override
		public String toString() {
                return " element_id = " + this.element_id + " complaint_id = " + this.complaint_id + " path = " + this.path + " target = " + this.target + " element_type = " + this.element_type + "";
		}
        /**
         * int fields appear in the JSON even at 0, while null strings are left out under fastjson
         * defaults; any Throwable is printed and null is returned.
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
