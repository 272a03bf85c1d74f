/*
 * Mutable wrapper for one boolean flag; its constructor also references the Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

public final class FlagHolder {
    public boolean enabled = false;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
        Class<Hack> hackClass = Hack.class;
    }
}
