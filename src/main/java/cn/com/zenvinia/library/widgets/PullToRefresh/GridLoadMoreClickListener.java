/*
 * Forwards a tap on a grid's load-more footer to the grid's setLoadMore with the manual event
 * source, without checking the footer's state.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.view.View;

final class GridLoadMoreClickListener implements View.OnClickListener {

    final GridLoadMoreFooter footer;

    GridLoadMoreClickListener(GridLoadMoreFooter footer) {
        this.footer = footer;
    }

    @Override
    public final void onClick(View v) {
        footer.gridView.setLoadMore(HPullToRefreshGridView.EventSource.MANUAL);
    }
}
