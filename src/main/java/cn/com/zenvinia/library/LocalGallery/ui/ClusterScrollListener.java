/*
 * Scroll listener that the fragment registers on the photo list; both callbacks are empty, so
 * scrolling triggers no extra work here.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.widget.AbsListView;

import cn.jiajixin.nuwa.Hack;

final class ClusterScrollListener implements AbsListView.OnScrollListener {
    final LocalClusterPhotoListFragment fragment;

    ClusterScrollListener(LocalClusterPhotoListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }
    /**
     * Receives each scroll state change and ignores it.
     */
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }
}
