/*
 * Follows scrolling of NearbyFragment's list: once scrolling stops with the first row flush at the
 * top it asks the fragment to sync scroll, and while scrolling it reports the position.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final NearbyFragment fragment;

    ListScrollListener(NearbyFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // 0 is AbsListView.SCROLL_STATE_IDLE, so the top check runs only after scrolling stops.
        if (state == 0) {
            boolean enable = false;
            if ((view.getFirstVisiblePosition() == 0) && (view.getChildAt(0) != null) &&
                    (view.getChildAt(0).getTop() == 0)) {
                enable = true;
            }
            if (enable) {
                fragment.syncScroll();
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reported only while no refresh is running and the rows do not all fit on screen.
        if ((!this.fragment.listView.isRefreshing())
                && (visibleItemCount < totalItemCount)) {
            // Passes firstVisibleItem plus one, so a list showing row 0 first reports 1.
            fragment.onListScrolled(view, firstVisibleItem + 1, 1);
        }
    }
}
