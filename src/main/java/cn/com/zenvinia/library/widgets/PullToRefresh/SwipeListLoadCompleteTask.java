/*
 * Runnable that completes a swipe list refresh. Run passes hasData to superSetRefreshComplete and
 * sets the refreshed message, which the constructor fixes to null. It then sets the
 * loading-complete flag and shows NoDataEmptyView when hasData is true, else DefaultEmptyView.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class SwipeListLoadCompleteTask implements Runnable {
    final boolean hasData;

    final String message;

    final HPullToRefreshSwipeListView swipeListView;

    final boolean loadComplete;

    SwipeListLoadCompleteTask(HPullToRefreshSwipeListView swipeListView, final boolean hasData, final boolean loadComplete) {
        this.swipeListView = swipeListView;
        this.hasData = hasData;
        message = null;
        this.loadComplete = loadComplete;
    }

    @Override
    public final void run() {
        swipeListView.superSetRefreshComplete(hasData);
        swipeListView.setRefreshedMessage(message);
        swipeListView.setLoadingComplete(loadComplete);
        swipeListView.emptyContainer.showView(hasData ? NoDataEmptyView.class : DefaultEmptyView.class);
    }
}
