package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One discover-page banner. type "0" opens a complaint, "1" an activity, "2" a goods item; obj_id is the id of that object.
 */
public class CloudDiscover$Banner {
        private String type;
        private String obj_id;
        private String image_url;
        public CloudDiscover$Banner(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setType(String type){this.type = type;}
        public String getType(){return type;}
        public void setObj_id(String obj_id){this.obj_id = obj_id;}
        public String getObj_id(){return obj_id;}
        public void setImage_url(String image_url){this.image_url = image_url;}
        public String getImage_url(){return image_url;}
}
