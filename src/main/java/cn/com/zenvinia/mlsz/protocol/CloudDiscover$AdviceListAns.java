package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of the advice list (codes 806/807). No reader of its fields is in the tree.
 */
public class CloudDiscover$AdviceListAns {
        public CloudDiscover$AdviceListAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
