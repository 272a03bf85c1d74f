package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of publicity/addNoticeComment; only the envelope's code and msg are read.
 */
public class CloudDiscover$AddNoticeCommentAns {
        public CloudDiscover$AddNoticeCommentAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
