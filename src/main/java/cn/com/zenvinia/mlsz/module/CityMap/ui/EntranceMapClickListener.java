/*
 * Map-tap handler for the entrance activity that deselects the destination: it hides the go button
 * and puts the unselected icon back on the destination marker.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class EntranceMapClickListener implements TencentMap.OnMapClickListener {

    final EntranceLocationActivity activity;

    EntranceMapClickListener(EntranceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        activity.goButton.setVisibility(View.GONE);
        activity.destMarker.setIcon(activity.unselectedIcon);
    }

}
