package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of the notice list (codes 803/804). No reader of its fields is in the tree.
 */
public class CloudDiscover$NoticeAns {
        public CloudDiscover$NoticeAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
