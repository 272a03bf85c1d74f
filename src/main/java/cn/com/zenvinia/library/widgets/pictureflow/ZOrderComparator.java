/*
 * Orders pager items by ascending position; ViewPager uses it to re-sort its items after they
 * change.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

import java.util.Comparator;

final class ZOrderComparator
  implements Comparator<Object>
{
  ZOrderComparator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final int compare(Object first, Object second)
  {
    // Example: positions 3 and 1 give 2, so the item at position 1 sorts first.
    return ((ItemInfo)first).position - ((ItemInfo)second).position;
  }
}
