package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 *
 * 云地图协议解析包
 *
 */
public class CloudMap {

    /**
     * hackClass is never read; the statement only makes this class refer to Hack.
     */
    public CloudMap() {
        // Refers to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

}
