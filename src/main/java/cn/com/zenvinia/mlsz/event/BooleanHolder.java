/*
 * Mutable wrapper for one boolean; each construction also references the Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

/**
 * Boolean对象包装类
 *
 */
public final class BooleanHolder {
    public boolean flag = false;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
        Class<Hack> hackClass = Hack.class;
    }
}
