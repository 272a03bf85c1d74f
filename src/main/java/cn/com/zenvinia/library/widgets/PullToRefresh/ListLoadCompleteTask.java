/*
 * Runnable that finishes a list refresh. Run hands hasData to superSetRefreshComplete and sets the
 * refreshed message, which the constructor fixes to null. It then sets the loading-complete flag
 * and shows NoDataEmptyView when hasData is true, DefaultEmptyView otherwise.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class ListLoadCompleteTask implements Runnable {
    final boolean hasData;

    final String message;

    final HPullToRefreshListView listView;

    final boolean loadComplete;

    ListLoadCompleteTask(HPullToRefreshListView listView, final boolean hasData, final boolean loadComplete) {
        this.listView = listView;
        this.hasData = hasData;
        message = null;
        this.loadComplete = loadComplete;
    }

    @Override
    public final void run() {
        listView.superSetRefreshComplete(hasData);

        listView.setRefreshedMessage(message);
        listView.setLoadingComplete(loadComplete);
        listView.emptyContainer.showView(hasData ? NoDataEmptyView.class : DefaultEmptyView.class);
    }
}
