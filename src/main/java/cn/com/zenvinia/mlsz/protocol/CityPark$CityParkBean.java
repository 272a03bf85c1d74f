/*
 * Carries seventeen string fields for one park record, including a main and a secondary point,
 * each with a longitude, a dimension, an entrance and a name. Setters and getters only store and
 * return values. addParams, toString and toJson each read every field, so a new field must be
 * added to all three to appear everywhere. addParams drops blank values while toString prints them
 * as "null", so the two outputs can list different numbers of fields for the same object.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$CityParkBean{
        /**
         * All fields are strings, the coordinate values included, so nothing here parses or
         * range-checks them; values pass through exactly as set.
         */
        private String id;
        private String longitude;
        private String dimension;
        private String name;
        private String details;
        private String mainEntrance;
        private String mainname;
        private String secondarylongitude;
        private String secondarydimension;
        private String secondaryEntrance;
        private String secondaryname;
        private String area;
        private String pubdate;
        private String imgpre;
        private String attribute;
        private String busline;
        private String extras;
        /**
         * Nothing is assigned, so every field stays null until a setter or fastjson fills it.
         */
        public CityPark$CityParkBean(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setId(String id){this.id = id;}
        public String getId(){return id;}
        public void setLongitude(String longitude){this.longitude = longitude;}
        public String getLongitude(){return longitude;}
        public void setDimension(String dimension){this.dimension = dimension;}
        public String getDimension(){return dimension;}
        public void setName(String name){this.name = name;}
        public String getName(){return name;}
        public void setDetails(String details){this.details = details;}
        public String getDetails(){return details;}
        public void setMainEntrance(String mainEntrance){this.mainEntrance = mainEntrance;}
        public String getMainEntrance(){return mainEntrance;}
        public void setMainname(String mainname){this.mainname = mainname;}
        public String getMainname(){return mainname;}
        public void setSecondarylongitude(String secondarylongitude){this.secondarylongitude = secondarylongitude;}
        public String getSecondarylongitude(){return secondarylongitude;}
        public void setSecondarydimension(String secondarydimension){this.secondarydimension = secondarydimension;}
        public String getSecondarydimension(){return secondarydimension;}
        public void setSecondaryEntrance(String secondaryEntrance){this.secondaryEntrance = secondaryEntrance;}
        public String getSecondaryEntrance(){return secondaryEntrance;}
        public void setSecondaryname(String secondaryname){this.secondaryname = secondaryname;}
        public String getSecondaryname(){return secondaryname;}
        public void setArea(String area){this.area = area;}
        public String getArea(){return area;}
        public void setPubdate(String pubdate){this.pubdate = pubdate;}
        public String getPubdate(){return pubdate;}
        public void setImgpre(String imgpre){this.imgpre = imgpre;}
        public String getImgpre(){return imgpre;}
        public void setAttribute(String attribute){this.attribute = attribute;}
        public String getAttribute(){return attribute;}
        public void setBusline(String busline){this.busline = busline;}
        public String getBusline(){return busline;}
        public void setExtras(String extras){this.extras = extras;}
        public String getExtras(){return extras;}
		/**
		 * Checks the fields in declaration order and appends each non-null, non-empty one under a
		 * key equal to its field name; with only id="7" and area="" set, the form gets just id=7.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.id != null && this.id.length() > 0 ) { params.add("id", this.id); }
                if ( this.longitude != null && this.longitude.length() > 0 ) { params.add("longitude", this.longitude); }
                if ( this.dimension != null && this.dimension.length() > 0 ) { params.add("dimension", this.dimension); }
                if ( this.name != null && this.name.length() > 0 ) { params.add("name", this.name); }
                if ( this.details != null && this.details.length() > 0 ) { params.add("details", this.details); }
                if ( this.mainEntrance != null && this.mainEntrance.length() > 0 ) { params.add("mainEntrance", this.mainEntrance); }
                if ( this.mainname != null && this.mainname.length() > 0 ) { params.add("mainname", this.mainname); }
                // The secondary values are sent independently of the main ones, so a form can
                // carry a secondary point without a main one.
                if ( this.secondarylongitude != null && this.secondarylongitude.length() > 0 ) { params.add("secondarylongitude", this.secondarylongitude); }
                if ( this.secondarydimension != null && this.secondarydimension.length() > 0 ) { params.add("secondarydimension", this.secondarydimension); }
                if ( this.secondaryEntrance != null && this.secondaryEntrance.length() > 0 ) { params.add("secondaryEntrance", this.secondaryEntrance); }
                if ( this.secondaryname != null && this.secondaryname.length() > 0 ) { params.add("secondaryname", this.secondaryname); }
                if ( this.area != null && this.area.length() > 0 ) { params.add("area", this.area); }
                // pubdate is sent as the raw string; no date formatting is applied.
                if ( this.pubdate != null && this.pubdate.length() > 0 ) { params.add("pubdate", this.pubdate); }
                if ( this.imgpre != null && this.imgpre.length() > 0 ) { params.add("imgpre", this.imgpre); }
                if ( this.attribute != null && this.attribute.length() > 0 ) { params.add("attribute", this.attribute); }
                if ( this.busline != null && this.busline.length() > 0 ) { params.add("busline", this.busline); }
                // extras is the last key checked; FormBody.Builder keeps insertion order, so when
                // set it ends the encoded body.
                if ( this.extras != null && this.extras.length() > 0 ) { params.add("extras", this.extras); }
		}
		@Override
		public String toString() {
                // Unlike addParams, this prints null fields literally, e.g. " id = null longitude
                // = null ..." for a fresh bean.
                return " id = " + this.id + " longitude = " + this.longitude + " dimension = " + this.dimension + " name = " + this.name + " details = " + this.details + " mainEntrance = " + this.mainEntrance + " mainname = " + this.mainname + " secondarylongitude = " + this.secondarylongitude + " secondarydimension = " + this.secondarydimension + " secondaryEntrance = " + this.secondaryEntrance + " secondaryname = " + this.secondaryname + " area = " + this.area + " pubdate = " + this.pubdate + " imgpre = " + this.imgpre + " attribute = " + this.attribute + " busline = " + this.busline + " extras = " + this.extras + "";
		}
        /**
         * With fastjson's default settings null fields are omitted, so a fresh bean yields "{}";
         * any Throwable during serialization is printed and null is returned.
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
