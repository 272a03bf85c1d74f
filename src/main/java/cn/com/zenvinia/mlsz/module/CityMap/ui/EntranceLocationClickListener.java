/*
 * Handles a tap by logging analytics event "1155" and then asking EntranceLocationActivity to open
 * route planning for the activity this listener was built with.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class EntranceLocationClickListener implements View.OnClickListener {
    final EntranceLocationActivity activity;

    EntranceLocationClickListener(EntranceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onEvent("1155");
        EntranceLocationActivity.openRoutePlan(activity);
    }
}
