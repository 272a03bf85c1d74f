package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One park of map/getParkMapList. baiduy is the latitude and baidux the longitude, as decimal strings.
 */
public class CloudDiscover$ParkMapListAns {
        private String baidux;
        private String baiduy;
        private String name;
        private String address;
        private String description;
        public CloudDiscover$ParkMapListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setBaidux(String baidux){this.baidux = baidux;}
        public String getBaidux(){return baidux;}
        public void setBaiduy(String baiduy){this.baiduy = baiduy;}
        public String getBaiduy(){return baiduy;}
        public void setName(String name){this.name = name;}
        public String getName(){return name;}
        public void setAddress(String address){this.address = address;}
        public String getAddress(){return address;}
        public void setDescription(String description){this.description = description;}
        public String getDescription(){return description;}
}
