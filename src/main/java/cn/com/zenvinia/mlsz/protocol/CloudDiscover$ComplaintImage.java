package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One image of a complaint. element_type "2" marks it as an on-site evidence image.
 */
public class CloudDiscover$ComplaintImage {
        private String path;
        private String element_type;
        public CloudDiscover$ComplaintImage(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setPath(String path){this.path = path;}
        public String getPath(){return path;}
        public void setElement_type(String element_type){this.element_type = element_type;}
        public String getElement_type(){return element_type;}
}
