package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * One image of an advice or of its reply.
 */
public class CloudDiscover$ImageList {
        private String path;
        public CloudDiscover$ImageList(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setPath(String path){this.path = path;}
        public String getPath(){return path;}
}
