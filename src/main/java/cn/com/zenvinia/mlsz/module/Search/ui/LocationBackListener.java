package cn.com.zenvinia.mlsz.module.Search.ui;

import android.view.View;

/**
 * Title-bar back button of SearchLocationActivity: leaves without a result.
 */
final class LocationBackListener implements View.OnClickListener {
    final SearchLocationActivity activity;

    LocationBackListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
