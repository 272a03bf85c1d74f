/*
 * Mutable wrapper for one int; construction also references the Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

/**
 * Int对象包装类
 *
 */
public final class IntHolder {
    public int number;

    public IntHolder(int number) {
        this.number = number;
        Class<Hack> hackClass = Hack.class;
    }
}
