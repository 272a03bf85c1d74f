package cn.com.zenvinia.mlsz.module.CityMap.ui;

/**
 * Scroll listener that passes each vertical scroll offset of the detail page to the activity's
 * title bar, so the bar can change as the page scrolls.
 */
final class TreesDetailRefreshListener implements com.handmark.pulltorefresh.internal.ScrollViewListener {

    final TreesDetailActivity activity;

    TreesDetailRefreshListener(TreesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollYChanged(int l) {
        activity.titleBar.onScroll(l);
    }

}
