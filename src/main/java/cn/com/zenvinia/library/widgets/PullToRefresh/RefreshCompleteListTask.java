/*
 * List version of the grid completion task: run() performs the same four steps on the list view.
 * The loading flag is fixed at true here, so setLoadingComplete always receives true.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class RefreshCompleteListTask implements Runnable {
    final HPullToRefreshGestureListView listView;
    final boolean success;
    final String message;
    final boolean loadingDone;

    RefreshCompleteListTask(HPullToRefreshGestureListView listView, boolean emptyViewEnabled) {
        this.listView = listView;
        // success holds emptyViewEnabled, which picks between the two empty views.
        this.success = emptyViewEnabled;
        this.message = null;
        this.loadingDone = true;
    }

    @Override
    public final void run() {
        this.listView.superSetRefreshComplete(this.success);
        this.listView.setRefreshedMessage(this.message);
        this.listView.setLoadingComplete(this.loadingDone);
        this.listView.emptyContainer.showView(this.success ? NoDataEmptyView.class : DefaultEmptyView.class);
    }
}
