/*
 * Keeps one string in a private field set only by the constructor, which also references Hack.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

/**
 * String对象包装类
 *
 */
public final class PrivateStringHolder {
    private String value;

    public PrivateStringHolder(String value) {
        this.value = value;
        Class<Hack> hackClass = Hack.class;
    }
}
