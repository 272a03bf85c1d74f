/*
 * Two mutable strings, first and second, set by a constructor that also references Hack.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

public final class StringTuple {
  public String first;
  public String second;

  public StringTuple(String first, String second) {
    this.first = first;
    this.second = second;
    Class<Hack> hackClass = Hack.class;
  }
}
