/*
 * Runnable that ends a web view refresh. Run hands hasData to superSetRefreshComplete, sets the
 * refreshed message, which the constructor fixes to null, and shows NoDataEmptyView when hasData
 * is true, DefaultEmptyView otherwise. If hideViewsWhileRefreshing is set, it also stops showing
 * views during refresh and pull. The loading-complete flag is applied last, after the empty view
 * is chosen.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class WebViewLoadCompleteTask implements Runnable {
    final boolean hasData;

    final String message;

    final HPullToRefreshWebView webView;

    final boolean hideViewsWhileRefreshing;

    final boolean loadComplete;

    WebViewLoadCompleteTask(HPullToRefreshWebView view, final boolean hasData, final boolean loadComplete) {
        webView = view;
        this.hasData = hasData;
        message = null;
        hideViewsWhileRefreshing = false;
        this.loadComplete = loadComplete;
    }

    @Override
    public final void run() {
        webView.superSetRefreshComplete(hasData);

        webView.setRefreshedMessage(message);
        webView.emptyContainer.showView(hasData ? NoDataEmptyView.class : DefaultEmptyView.class);
        if (hideViewsWhileRefreshing) {
            webView.setShowViewWhileRefreshing(false);
            webView.setShowViewWhilePull(false);
        }
        webView.setLoadingComplete(loadComplete);
    }
}
