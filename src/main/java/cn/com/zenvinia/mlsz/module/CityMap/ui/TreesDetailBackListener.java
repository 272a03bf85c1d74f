package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

/**
 * Back button handler that closes the trees detail activity by calling finish.
 */
final class TreesDetailBackListener implements View.OnClickListener {

    final TreesDetailActivity activity;

    TreesDetailBackListener(TreesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
