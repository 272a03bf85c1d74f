package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One green road of map/getGreenRoadList.
 */
public class CloudDiscover$GreenRoadListAns {
        private String route_id;
        private String name;
        public CloudDiscover$GreenRoadListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setRoute_id(String route_id){this.route_id = route_id;}
        public String getRoute_id(){return route_id;}
        public void setName(String name){this.name = name;}
        public String getName(){return name;}
        /** The route picker's row text. */
        @Override
        public String toString(){return name;}
}
