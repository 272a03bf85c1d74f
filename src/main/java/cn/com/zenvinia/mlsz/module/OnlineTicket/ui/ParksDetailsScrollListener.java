/*
 * Passes each vertical scroll position of the park detail page to its title bar, after logging the
 * value under the activity's tag.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.util.Log;

/**
 * 
 * 滚动监听器
 *
 */
final class ParksDetailsScrollListener implements com.handmark.pulltorefresh.internal.ScrollViewListener {
    private final ParksDetailsActivity activity;

    ParksDetailsScrollListener(ParksDetailsActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onScrollYChanged( int y) {
        Log.d(ParksDetailsActivity.TAG, "setOnScrollChangedListener y = "+y);
        activity.titleBar.onScroll(y);
    }
}
