package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Reply of map/getGreenRoadMapDataList: the polyline and the description image.
 */
public class CloudDiscover$GreenRoadMapDataListAns {
        private String desc_img_url;
        private List<CloudDiscover$MapData> mapdata;
        public CloudDiscover$GreenRoadMapDataListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setDesc_img_url(String desc_img_url){this.desc_img_url = desc_img_url;}
        public String getDesc_img_url(){return desc_img_url;}
        public void setMapdata(List<CloudDiscover$MapData> mapdata){this.mapdata = mapdata;}
        public List<CloudDiscover$MapData> getMapdata(){return mapdata;}
}
