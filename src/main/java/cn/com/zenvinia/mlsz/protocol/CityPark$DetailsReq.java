/*
 * Builds a request carrying one id. addParams adds it as the form field "id" when it is non-empty,
 * and toString and toJson render the same single value.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$DetailsReq{
        private String id;
        public CityPark$DetailsReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setId(String id){this.id = id;}
        public String getId(){return id;}
		public void addParams( FormBody.Builder params ){
                // A null or empty id adds nothing, so the form then has no fields at all.
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
		}
		@Override
		public String toString() {
                return " id = " + this.id + "";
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
