/*
 * Closes the MapAddressActivity it was built with when the view it listens to is clicked.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

final class MapAddressBackClickListener implements View.OnClickListener {

    final MapAddressActivity activity;

    MapAddressBackClickListener(MapAddressActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
