package cn.com.zenvinia.mlsz.module.Search.ui;

import android.view.View;

/**
 * Title-bar back button of MapViewActivity: leaves without choosing a point.
 */
final class MapBackListener implements View.OnClickListener {
    final MapViewActivity activity;

    MapBackListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
