/*
 * Holds two independent lists, one of CityPark$AreasBean and one of CityPark$DetailsBean, with no
 * link kept between them. toString and toJson render both lists, while addParams adds nothing.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CityPark$EntranceAns{
        private List<CityPark$AreasBean> listArea;
        private List<CityPark$DetailsBean> listDetails;
        public CityPark$EntranceAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setListArea(List<CityPark$AreasBean> listArea){this.listArea = listArea;}
        public List<CityPark$AreasBean> getListArea(){return listArea;}
        public void setListDetails(List<CityPark$DetailsBean> listDetails){this.listDetails = listDetails;}
        public List<CityPark$DetailsBean> getListDetails(){return listDetails;}
		public void addParams( FormBody.Builder params ){
		}
		@Override
		public String toString() {
                // Each list prints through its elements' toString, so the details entries here
                // omit busline and extras, while toJson includes them.
                return " listArea = " + this.listArea + " listDetails = " + this.listDetails + "";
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
