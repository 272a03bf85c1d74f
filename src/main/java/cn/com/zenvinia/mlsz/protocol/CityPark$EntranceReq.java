/*
 * Carries a name and a type for a request. addParams sends name first and then type, each only
 * when non-empty, and toJson gives the same two values as JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$EntranceReq{
        private String name;
        private String type;
        public CityPark$EntranceReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setName(String name){this.name = name;}
        public String getName(){return name;}
        public void setType(String type){this.type = type;}
        public String getType(){return type;}
		/**
		 * If both values are blank the form gets no fields; with name="A" and type="" only name=A
		 * is sent.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.name != null && this.name.length() > 0 ) { params.add("name", this.name); }
                if ( this.type != null && this.type.length() > 0 ) { params.add("type", this.type); }
		}
		@Override
		public String toString() {
                return " name = " + this.name + " type = " + this.type + "";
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
