/*
 * Holds one mutable string value; the constructor also references the Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

public final class StringValue {
    public String value;

    public StringValue(String value) {
        this.value = value;
        Class<Hack> hackClass = Hack.class;
    }
}
