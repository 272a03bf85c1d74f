package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One point of a green-road polyline; both values are decimal strings.
 */
public class CloudDiscover$MapData {
        private String lat;
        private String lng;
        public CloudDiscover$MapData(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setLat(String lat){this.lat = lat;}
        public String getLat(){return lat;}
        public void setLng(String lng){this.lng = lng;}
        public String getLng(){return lng;}
}
