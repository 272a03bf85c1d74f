/*
 * Click listener that BaseFragment.applyEmptyView sets on the no-data icon. A tap puts the list
 * back into its refreshing state through setRefreshing(true).
 */
package cn.com.zenvinia.library.base;

import android.view.View;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;

final class EmptyIconRefreshListener implements View.OnClickListener {

    final BaseFragment fragment;
    final HPullToRefreshListView listView;

    EmptyIconRefreshListener(BaseFragment fragment, HPullToRefreshListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.setRefreshing(true);
    }
}
