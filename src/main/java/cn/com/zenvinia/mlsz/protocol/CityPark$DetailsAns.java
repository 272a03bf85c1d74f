/*
 * Wraps a list of CityPark$DetailsBean entries for output as a debug string or JSON. The setter
 * stores the given list reference, and addParams adds no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CityPark$DetailsAns{
        private List<CityPark$DetailsBean> listDetails;
        public CityPark$DetailsAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setListDetails(List<CityPark$DetailsBean> listDetails){this.listDetails = listDetails;}
        public List<CityPark$DetailsBean> getListDetails(){return listDetails;}
		public void addParams( FormBody.Builder params ){
		}
		@Override
		public String toString() {
                // A null list renders as "null", an empty one as "[]".
                return " listDetails = " + this.listDetails + "";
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
