/*
 * Models a request with no parameters: addParams leaves the form untouched, toString returns an
 * empty string and toJson serializes a bean with no properties.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$CityParkReq{
        public CityPark$CityParkReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void addParams( FormBody.Builder params ){
		}
		@Override
		public String toString() {
                return "";
		}
        /**
         * Returns null only if fastjson throws; the stack trace is printed, not rethrown.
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
