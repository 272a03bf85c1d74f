/*
 * Calls NearbyFragment.syncScroll both when a pull from the top of the list starts and when it
 * ends; pulls in any other direction are ignored.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.PullToRefreshBase;

final class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    final NearbyFragment fragment;

    PullEventListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullStart(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START) {
            fragment.syncScroll();
        }
    }

    @Override
    public final void onPullEnd(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START) {
            fragment.syncScroll();
        }
    }
}
