/*
 * Holds one page cached by the pager: the adapter's object for it, its current position and a
 * flag.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

final class ItemInfo
{
  Object data;
  boolean needsUpdate;
  int position;

  ItemInfo()
  {
    Class<Hack> hackClass = Hack.class;
  }
}
