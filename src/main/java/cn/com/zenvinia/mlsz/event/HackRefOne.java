/*
 * Its only member, the constructor, just references the Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.jiajixin.nuwa.Hack;

public final class HackRefOne {
  public HackRefOne() {
    Class<Hack> hackClass = Hack.class;
  }
}
