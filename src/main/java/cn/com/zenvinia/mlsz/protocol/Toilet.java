/*
 * Declares an empty Toilet class with only a no-argument constructor.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

public class Toilet {
    public Toilet() {
        Class<Hack> hackClass = Hack.class;
    }
}
