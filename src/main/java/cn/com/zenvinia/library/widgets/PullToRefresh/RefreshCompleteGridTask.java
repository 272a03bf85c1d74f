/*
 * Runnable that finishes a grid refresh later. It calls the grid's base-class completion, passes a
 * null message and applies the load-more flag. It then shows NoDataEmptyView when the stored flag
 * is true and DefaultEmptyView otherwise.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class RefreshCompleteGridTask implements Runnable {
    final HPullToRefreshGridView gridView;
    final boolean success;
    final String message;
    final boolean loadingDone;

    RefreshCompleteGridTask(HPullToRefreshGridView gridView, boolean emptyView, boolean loadingDone) {
        this.gridView = gridView;
        // success holds the empty-view flag passed in.
        this.success = emptyView;
        this.message = null;
        this.loadingDone = loadingDone;
    }

    @Override
    public final void run() {
        this.gridView.superSetRefreshComplete(this.success);
        this.gridView.setRefreshedMessage(this.message);
        this.gridView.setLoadingComplete(this.loadingDone);
        this.gridView.emptyContainer.showView(this.success ? NoDataEmptyView.class : DefaultEmptyView.class);
    }
}
