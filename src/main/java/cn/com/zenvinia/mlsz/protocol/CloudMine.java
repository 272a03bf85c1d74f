package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

public class CloudMine {
    /**
     * The constructor only takes the class literal of Hack and sets no state.
     */
    public CloudMine() {
        // 引用 Nuwa 的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
