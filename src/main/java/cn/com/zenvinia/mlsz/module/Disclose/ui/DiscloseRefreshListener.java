/*
 * Forwards pulls that start from the top of the list to DiscloseFragment.syncScroll, both when the
 * pull begins and when it ends. Pulls in any other direction are ignored.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.PullToRefreshBase;

final class DiscloseRefreshListener implements PullToRefreshBase.OnPullEventListener<ListView> {

    /**
     * Set once in the constructor; every callback calls into this fragment.
     */
    final DiscloseFragment fragment;

    DiscloseRefreshListener(DiscloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullStart(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START){
            fragment.syncScroll();
        }
    }

    /**
     * Handled like onPullStart, so both pull callbacks from the start trigger syncScroll.
     */
    @Override
    public void onPullEnd(PullToRefreshBase.Direction direction) {
        if (direction == PullToRefreshBase.Direction.FROM_START){
            fragment.syncScroll();
        }
    }
}
