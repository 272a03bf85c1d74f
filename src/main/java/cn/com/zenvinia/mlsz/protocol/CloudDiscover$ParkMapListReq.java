package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of map/getParkMapList.
 * int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$ParkMapListReq {
        private String type_ids;
        public CloudDiscover$ParkMapListReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setType_ids(String type_ids){this.type_ids = type_ids;}
        public String getType_ids(){return type_ids;}
        public void addParams( FormBody.Builder params ){
                if ( this.type_ids != null && this.type_ids.length() > 0 ) { params.add("type_ids", this.type_ids); }
        }
}
