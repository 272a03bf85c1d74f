/*
 * Runnable that ends a scroll view's refresh by handing the refreshing flag to
 * superSetRefreshComplete. Afterwards it turns off showing views while refreshing and while
 * pulling, but only when hideViewsWhileRefreshing is set.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

final class ScrollLoadCompleteTask implements Runnable {
    final boolean refreshing;

    final boolean hideViewsWhileRefreshing;

    final HPullToRefreshScrollView scrollView;

    ScrollLoadCompleteTask(HPullToRefreshScrollView view, final boolean refreshing) {
        scrollView = view;
        this.refreshing = refreshing;
        hideViewsWhileRefreshing = false;
    }

    @Override
    public final void run() {
        scrollView.superSetRefreshComplete(refreshing);

        if (hideViewsWhileRefreshing) {
            scrollView.setShowViewWhileRefreshing(false);
            scrollView.setShowViewWhilePull(false);
        }
    }
}
