/*
 * Sorts page records by ascending position, so position 2 comes before position 5.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator<ItemInfo> {
    @Override
    public final int compare(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
