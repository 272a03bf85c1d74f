/*
 * Holds a type and a name and turns them into form fields, a JSON string or a debug string. All
 * three outputs read the same two fields, so setters must run before any of them.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$AreasBean{
        private String type;
        private String name;
        public CityPark$AreasBean(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setType(String type){this.type = type;}
        public String getType(){return type;}
        public void setName(String name){this.name = name;}
        public String getName(){return name;}
		/**
		 * Each field is added only when it is non-null and non-empty, type before name; an empty
		 * name leaves the form with no name key at all.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.type != null && this.type.length() > 0 ) { params.add("type", this.type); }
                if ( this.name != null && this.name.length() > 0 ) { params.add("name", this.name); }
		}
		@Override
		public String toString() {
                return " type = " + this.type + " name = " + this.name + "";
		}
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
