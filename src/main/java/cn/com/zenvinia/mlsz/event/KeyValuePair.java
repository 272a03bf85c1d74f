/*
 * Holds a mutable pair of strings, key and value, and references the Hack class when it is built.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
        Class<Hack> hackClass = Hack.class;
    }
}
