/*
 * Turns a tap on a list's load-more footer into a call to the list's setLoadMore with the manual
 * event source, whatever the footer state.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.view.View;

final class ListLoadMoreClickListener implements View.OnClickListener {

    final ListLoadMoreFooter footer;

    ListLoadMoreClickListener(ListLoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View v) {
        footer.listView.setLoadMore(HPullToRefreshListView$EventSource.MANUAL);
    }
}
