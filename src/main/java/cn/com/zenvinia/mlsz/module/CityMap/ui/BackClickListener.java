/*
 * Click handler that closes the tourist map activity it was built with by calling finish on any
 * tap of its view.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final TouristMapActivity activity;

    BackClickListener(TouristMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
