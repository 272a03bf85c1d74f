/*
 * Turns a click on the footer into a MANUAL load-more request on the footer's list view.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreFooter footer;

    LoadMoreClickListener(LoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View v) {
        footer.listView.setLoadMore(HPullToRefreshGestureListView.EventSource.MANUAL);
    }
}
