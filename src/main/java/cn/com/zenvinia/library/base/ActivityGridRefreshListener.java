/*
 * Click listener that starts a pull-to-refresh on the grid it was built with, through
 * setRefreshing(true), whenever a view it is set on is clicked.
 */
package cn.com.zenvinia.library.base;

import android.view.View;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;

final class ActivityGridRefreshListener implements View.OnClickListener {

    final AppBaseActivity activity;
    final HPullToRefreshGridView gridView;

    ActivityGridRefreshListener(AppBaseActivity activity, HPullToRefreshGridView gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        gridView.setRefreshing(true);
    }
}
