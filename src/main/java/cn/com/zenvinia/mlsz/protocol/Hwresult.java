/*
 * Declares an empty Hwresult class whose only member is a no-argument constructor.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

public class Hwresult {
    public Hwresult() {
        Class<Hack> hackClass = Hack.class;
    }
}
