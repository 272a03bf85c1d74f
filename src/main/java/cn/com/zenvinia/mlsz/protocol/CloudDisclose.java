package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

public class CloudDisclose {

    /**
     * Holds no state; the constructor only touches Hack.class and returns.
     */
    public CloudDisclose() {
        // Nuwa hotfix class reference
        Class<Hack> hackClass = Hack.class;
    }
}
