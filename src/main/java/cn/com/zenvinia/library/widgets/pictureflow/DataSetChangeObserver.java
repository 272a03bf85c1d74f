/*
 * Reconciles a ViewPager's cached page items after its adapter data changes. For each cached item
 * it asks the adapter for a new position. It drops items reported as removed, renumbers moved ones
 * and tracks where the current page ends up. It then re-sorts the items by position and, when
 * anything changed or too few pages are cached, re-runs setCurrentItemInternal and requests a
 * layout.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

import java.util.Collections;

final class DataSetChangeObserver
  implements PagerDataObserver
{
  final ViewPager pager;

  private DataSetChangeObserver(ViewPager pager)
  {
    this.pager = pager;
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * The byte argument only selects this constructor, which delegates to the private one.
   */
  DataSetChangeObserver(ViewPager pager, byte unused)
  {
    this(pager);
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void onChanged()
  {
    ViewPager viewPager = this.pager;
    // A populate is needed from the start when fewer items are cached than offscreenPageLimit
    // pages on each side plus the current one, and the adapter has more pages to give. For
    // example, a limit of 1 wants 3 items.
    boolean needsPopulate = (viewPager.items.size() < viewPager.offscreenPageLimit * 2 + 1)
        && (viewPager.items.size() < viewPager.adapter.getCount());
    int newCurrentItem = viewPager.currentItem;
    for (int i = 0; i < viewPager.items.size(); i++)
    {
      ItemInfo info = (ItemInfo)viewPager.items.get(i);
      // getItemPosition is called without the item, so the item itself is not passed to the
      // adapter.
      int newPosition = viewPager.adapter.getItemPosition();
      // -1 leaves the item as it is, -2 removes it
      if (newPosition == -1)
        continue;
      if (newPosition == -2)
      {
        viewPager.items.remove(i);
        // Stepping i back keeps the loop from skipping the element that shifts into the removed
        // slot.
        i--;
        viewPager.adapter.destroyItem(viewPager, info.data);
        if (viewPager.currentItem == info.position)
          newCurrentItem = Math.max(0, Math.min(viewPager.currentItem, viewPager.adapter.getCount() - 1));
        needsPopulate = true;
      }
      else if (info.position != newPosition)
      {
        if (info.position == viewPager.currentItem)
          newCurrentItem = newPosition;
        info.position = newPosition;
        needsPopulate = true;
      }
    }
    // Sorting restores ascending position order after items are renumbered.
    Collections.sort(viewPager.items, ViewPager.zOrderComparator);
    if (needsPopulate)
    {
      viewPager.setCurrentItemInternal(newCurrentItem, false, true);
      viewPager.requestLayout();
    }
  }
}
