/*
 * Describes one entrance as a name, an address and a longitude/dimension pair, all strings. The
 * same four fields feed the form, the debug string and the JSON, in declaration order.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CityPark$EntranceBean{
        private String entranceName;
        private String entranceAddress;
        /**
         * Coordinates are kept as text with no numeric parsing or range check, so whatever string
         * was set is passed on.
         */
        private String longitude;
        private String dimension;
        public CityPark$EntranceBean(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
		public void setEntranceName(String entranceName){this.entranceName = entranceName;}
        public String getEntranceName(){return entranceName;}
        public void setEntranceAddress(String entranceAddress){this.entranceAddress = entranceAddress;}
        public String getEntranceAddress(){return entranceAddress;}
        public void setLongitude(String longitude){this.longitude = longitude;}
        public String getLongitude(){return longitude;}
        public void setDimension(String dimension){this.dimension = dimension;}
        public String getDimension(){return dimension;}
		/**
		 * Each field is appended only if it is non-null and non-empty; a bean with
		 * entranceName="East" and longitude="" yields the single field entranceName=East.
		 */
		public void addParams( FormBody.Builder params ){
                if ( this.entranceName != null && this.entranceName.length() > 0 ) { params.add("entranceName", this.entranceName); }
                if ( this.entranceAddress != null && this.entranceAddress.length() > 0 ) { params.add("entranceAddress", this.entranceAddress); }
                if ( this.longitude != null && this.longitude.length() > 0 ) { params.add("longitude", this.longitude); }
                if ( this.dimension != null && this.dimension.length() > 0 ) { params.add("dimension", this.dimension); }
		}
		@Override
		public String toString() {
                return " entranceName = " + this.entranceName + " entranceAddress = " + this.entranceAddress + " longitude = " + this.longitude + " dimension = " + this.dimension + "";
		}
        /**
         * If fastjson throws, the stack trace is printed and null is returned; under default
         * settings null fields are left out of the JSON.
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
