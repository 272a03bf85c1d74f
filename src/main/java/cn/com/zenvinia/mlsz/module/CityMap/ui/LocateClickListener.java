/*
 * Locate button handler that records an analytics event and then moves the fragment's camera to
 * the stored current location.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class LocateClickListener implements View.OnClickListener {

    final BaseCityMapFragment fragment;

    LocateClickListener(BaseCityMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onEvent("1160");
        fragment.moveToCurrentLocation();
    }

}
