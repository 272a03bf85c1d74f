package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Reply of advice/doAdvice: the id of the new advice.
 */
public class CloudDiscover$DoAdviceAns {
        private String id;
        public CloudDiscover$DoAdviceAns(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setId(String id){this.id = id;}
        public String getId(){return id;}
}
