/*
 * Relays the grid's pull events to HotFragment.syncScroll, but only for pulls that start at the
 * top of the list; pulls from the end do nothing.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.internal.HeaderAndFootGridView;

/**
 * 热点曝光下拉刷新监听器
 *
 */
final class HotPullListener implements
		PullToRefreshBase.OnPullEventListener<HeaderAndFootGridView> {

	final HotFragment fragment;
	
	HotPullListener(HotFragment _fragment){
		fragment = _fragment;
	}

	@Override
	public final void onPullStart(
			PullToRefreshBase.Direction direction) {
		// Syncs both when the pull begins and when it ends.
		if (direction == PullToRefreshBase.Direction.FROM_START) {
			fragment.syncScroll();
		}
	}

	@Override
	public final void onPullEnd(
			PullToRefreshBase.Direction direction) {
		if (direction == PullToRefreshBase.Direction.FROM_START) {
			fragment.syncScroll();
		}
	}
	
}
