package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.view.View;

/**
 * Navigate button handler that opens EntranceLocationActivity with the detail page's address text
 * and road coordinates as extras.
 */
final class TreesDetailNavigateListener implements View.OnClickListener {

    final TreesDetailActivity activity;

    TreesDetailNavigateListener(TreesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If either coordinate is missing, the tap is ignored and no activity starts.
        if (activity.roadLatitude != null && activity.roadLongitude != null) {
            Intent intent = new Intent();
            intent.putExtra(activity.addressBundleKey, activity.addressText.getText().toString());
            // Coordinates travel as strings made with toString, under keys supplied by the detail
            // activity.
            intent.putExtra(activity.latBundleKey, activity.roadLatitude.toString());
            intent.putExtra(activity.lngBundleKey, activity.roadLongitude.toString());
            intent.setClass(activity, EntranceLocationActivity.class);
            activity.startActivity(intent);
        }
    }

}
