/*
 * Click listener that puts the activity's pull-to-refresh list into the refreshing state with
 * setRefreshing(true) whenever a view it is attached to is clicked.
 */
package cn.com.zenvinia.library.base;

import android.view.View;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;

final class ListRefreshClickListener implements View.OnClickListener {

    final AppBaseActivity activity;
    final HPullToRefreshListView listView;

    ListRefreshClickListener(AppBaseActivity activity, HPullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.setRefreshing(true);
    }
}
