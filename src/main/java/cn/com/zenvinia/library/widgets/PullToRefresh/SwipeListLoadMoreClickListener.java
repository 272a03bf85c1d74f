/*
 * Sends a tap on a swipe list's load-more footer to the swipe list's setLoadMore with the manual
 * event source, without checking what state the footer is in.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.view.View;

final class SwipeListLoadMoreClickListener implements View.OnClickListener {

    final SwipeListLoadMoreFooter footer;

    SwipeListLoadMoreClickListener(SwipeListLoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View v) {
        footer.swipeListView.setLoadMore(HPullToRefreshSwipeListView.EventSource.MANUAL);
    }
}
