package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of advice/doComment; only the envelope's code and msg are read.
 */
public class CloudDiscover$DoAdviceCommentAns {
        public CloudDiscover$DoAdviceCommentAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
