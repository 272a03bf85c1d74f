/*
 * Describes one detail record as flat strings plus two nested lists, one of CityPark$ImgpreBean
 * and one of CityPark$EntranceBean. The three outputs cover different subsets of fields, so which
 * fields appear depends on the method called.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CityPark$DetailsBean{
        private String id;
        private List<CityPark$ImgpreBean> imgpres;
        private String name;
        private String mainEntrance;
        private String details;
        private List<CityPark$EntranceBean> entrance;
        private String busline;
        private String extras;
        public CityPark$DetailsBean(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setImgpres(List<CityPark$ImgpreBean> imgpres){this.imgpres = imgpres;}
        public List<CityPark$ImgpreBean> getImgpres(){return imgpres;}
        public void setName(String name){this.name = name;}
        public String getName(){return name;}
        public void setMainEntrance(String mainEntrance){this.mainEntrance = mainEntrance;}
        public String getMainEntrance(){return mainEntrance;}
        public void setDetails(String details){this.details = details;}
        public String getDetails(){return details;}
        public void setEntrance(List<CityPark$EntranceBean> entrance){this.entrance = entrance;}
        public List<CityPark$EntranceBean> getEntrance(){return entrance;}
        public void setBusline(String busline){this.busline = busline;}
        public String getBusline(){return busline;}
        public void setExtras(String extras){this.extras = extras;}
        public String getExtras(){return extras;}
		/**
		 * Only id, name, mainEntrance and details reach the form, in that order and only when
		 * non-empty; the two lists and the strings busline and extras are not added.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
                if ( this.name != null && this.name.length() > 0 ) { params.add("name", this.name); }
                if ( this.mainEntrance != null && this.mainEntrance.length() > 0 ) { params.add("mainEntrance", this.mainEntrance); }
                if ( this.details != null && this.details.length() > 0 ) { params.add("details", this.details); }
		}
		@Override
		public String toString() {
                // Prints both lists through their elements' toString but leaves out busline and
                // extras, so those two show only through a getter or toJson.
                return " id = " + this.id + " imgpres = " + this.imgpres + " name = " + this.name + " mainEntrance = " + this.mainEntrance + " details = " + this.details + " entrance = " + this.entrance + "";
		}
        /**
         * fastjson reads every getter, so this is the only output that includes all eight fields,
         * with the nested lists as JSON arrays.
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
