/*
 * Wraps a single imgpre string, which appears in lists inside CityPark$DetailsBean, and can emit
 * it as a form field, a debug string or JSON.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$ImgpreBean{
        private String imgpre;
        public CityPark$ImgpreBean(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setImgpre(String imgpre){this.imgpre = imgpre;}
        public String getImgpre(){return imgpre;}
		public void addParams( FormBody.Builder params ){
                // Adds nothing when imgpre is null or empty, so a blank image entry never reaches
                // a form.
                if ( this.imgpre != null && this.imgpre.length() > 0 ) { params.add("imgpre", this.imgpre); }
		}
		@Override
		public String toString() {
                return " imgpre = " + this.imgpre + "";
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
