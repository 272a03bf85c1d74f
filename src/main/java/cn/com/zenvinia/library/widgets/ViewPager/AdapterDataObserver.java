/*
 * Forwards both change and invalidation notices from the adapter to the pager's onDataSetChanged,
 * so the pager treats them alike.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver {
    final ViewPager pager;

    AdapterDataObserver(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onChanged() {
        pager.onDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        pager.onDataSetChanged();
    }
}
