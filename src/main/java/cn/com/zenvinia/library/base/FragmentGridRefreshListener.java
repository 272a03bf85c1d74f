/*
 * Public click listener that starts a pull-to-refresh on its grid with setRefreshing(true). It
 * keeps the fragment and grid it was built with for as long as it lives.
 */
package cn.com.zenvinia.library.base;

import android.view.View;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;

public final class FragmentGridRefreshListener implements View.OnClickListener {

    final BaseFragment fragment;
    final HPullToRefreshGridView gridView;

    public FragmentGridRefreshListener(BaseFragment fragment, HPullToRefreshGridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        gridView.setRefreshing(true);
    }
}
