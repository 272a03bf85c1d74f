/*
 * Click listener for the activity's swipe list. A click calls setRefreshing(true) on the
 * pull-to-refresh swipe list view it was built with, starting a refresh.
 */
package cn.com.zenvinia.library.base;

import android.view.View;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshSwipeListView;

final class SwipeListRefreshClickListener implements View.OnClickListener {

    final AppBaseActivity activity;
    final HPullToRefreshSwipeListView listView;

    SwipeListRefreshClickListener(AppBaseActivity activity, HPullToRefreshSwipeListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.setRefreshing(true);
    }
}
