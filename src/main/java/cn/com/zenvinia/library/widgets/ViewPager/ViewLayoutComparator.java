/*
 * Orders pager children with non-decor views before decor views, and each group by ascending
 * childIndex; every child must carry PagerLayoutParams, or the cast fails.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.view.View;

import java.util.Comparator;

final class ViewLayoutComparator implements Comparator<View> {

    @Override
    public final int compare(View lhsView, View rhsView) {
        final PagerLayoutParams lhs = (PagerLayoutParams) (lhsView.getLayoutParams());
        final PagerLayoutParams rhs = (PagerLayoutParams) (rhsView.getLayoutParams());
        if (lhs.isDecor != rhs.isDecor) {
            return lhs.isDecor ? 1 : -1;
        }
        return lhs.childIndex - rhs.childIndex;
    }
}
