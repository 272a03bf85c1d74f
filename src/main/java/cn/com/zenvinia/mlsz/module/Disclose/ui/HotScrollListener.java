/*
 * Tells HotFragment about grid scrolling: syncScroll when the list comes to rest exactly at its
 * top, and onListScrolled for each scroll event while no refresh is running.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * 热点曝光滚动监听器
 *
 */
final class HotScrollListener implements AbsListView.OnScrollListener {

	final HotFragment fragment;
	
	HotScrollListener(HotFragment _fragment){
		fragment = _fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& listView.getFirstVisiblePosition() == 0) {
			// Child 0 is the first visible view. It is null for an empty list, and a top of 0
			// means nothing is scrolled off.
			View firstVisibleItemView = listView.getChildAt(0);
			if (firstVisibleItemView != null
					&& firstVisibleItemView.getTop() == 0) {
				fragment.syncScroll();
			}
		}
	}

	@Override
	public final void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (!fragment.gridView.isRefreshing() && visibleItemCount <= totalItemCount) {
			fragment.onListScrolled(listView, firstVisibleItem, 0);
		}
	}
	
}
