/*
 * Wraps a list of CityPark$CityParkBean items; toString and toJson render the list through its
 * elements, while addParams adds nothing to a form.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CityPark$CityParkAns{
        private List<CityPark$CityParkBean> listCityPark;
        public CityPark$CityParkAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setListCityPark(List<CityPark$CityParkBean> listCityPark){this.listCityPark = listCityPark;}
        public List<CityPark$CityParkBean> getListCityPark(){return listCityPark;}
		public void addParams( FormBody.Builder params ){
		}
		@Override
		public String toString() {
                // A null list prints as "null"; otherwise List.toString calls each bean's toString
                // between brackets.
                return " listCityPark = " + this.listCityPark + "";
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
