/*
 * Mutable wrapper for one string; its constructor also references the Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

/**
 * Method : String对象包装类
 */
public final class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
        Class<Hack> hackClass = Hack.class;
    }
}
