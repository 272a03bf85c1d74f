package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.PullToRefreshBase;

/**
 * Both callbacks sync the outer scroll only for pulls from the top of the list.
 */
final class PullEventListener implements com.handmark.pulltorefresh.d<ListView> {
    final NearbyFragment fragment;

    PullEventListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START) {
            fragment.syncScroll();
        }
    }

    @Override
    public final void b(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START) {
            fragment.syncScroll();
        }
    }
}
