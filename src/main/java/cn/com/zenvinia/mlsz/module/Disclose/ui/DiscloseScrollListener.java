package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Passes list scrolling to the fragment so the tab header can follow the list.
 */
final class DiscloseScrollListener implements AbsListView.OnScrollListener {

    final DiscloseFragment fragment;

    DiscloseScrollListener(DiscloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Syncs only when the list is at rest with its first row flush at the top (getTop() == 0).
        // A partly scrolled first row does not count.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getFirstVisiblePosition() == 0) {
            // 获取第一个视图
            View firstVisiableChildView = view.getChildAt(0);
            if (firstVisiableChildView != null) {
                if (firstVisiableChildView.getTop() == 0) {// 滑动到顶部了
                    fragment.syncScroll();
                }
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Reported only when listView.isRefreshing() is false and the rows don't all fit on screen. The
        // position is passed one-based, so first visible 0 becomes 1.
        if (!fragment.listView.isRefreshing() && visibleItemCount < totalItemCount) {
            fragment.onListScrolled(view, (firstVisibleItem+1), 1);
        }
    }

}
