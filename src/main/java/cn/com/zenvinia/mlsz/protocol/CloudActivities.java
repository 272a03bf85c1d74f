package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Holds no fields or methods of its own, so instances carry no data.
 */
public class CloudActivities {

    public CloudActivities() {
        // References the hotfix Hack class on construction
        Class<Hack> hackClass = Hack.class;
    }

}
