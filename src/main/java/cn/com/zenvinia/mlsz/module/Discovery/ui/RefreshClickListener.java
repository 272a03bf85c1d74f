/*
 * Click handler that switches DiscoverFragment's refreshScrollView into its refreshing state on
 * each click.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    RefreshClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshScrollView.setRefreshing(true);
    }
}
