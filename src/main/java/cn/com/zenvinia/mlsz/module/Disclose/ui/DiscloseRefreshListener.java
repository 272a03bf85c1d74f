package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.d;

/**
 * A pull from the top keeps the tab header in step through syncScroll. Pulls from the end are
 * ignored.
 */
final class DiscloseRefreshListener implements d<ListView> {

    final DiscloseFragment fragment;

    DiscloseRefreshListener(DiscloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START){
            fragment.syncScroll();
        }
    }

    /**
     * Handled like a, so both pull callbacks from the start trigger syncScroll.
     */
    @Override
    public void b(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START){
            fragment.syncScroll();
        }
    }
}
