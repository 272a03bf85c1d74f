/*
 * Marker-tap handler that selects the destination: whatever marker was tapped, it sets the
 * selected icon on destMarker and shows the go button.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

final class EntranceMarkerClickListener implements TencentMap.OnMarkerClickListener {

    final EntranceLocationActivity activity;

    EntranceMarkerClickListener(EntranceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        activity.destMarker.setIcon(activity.selectedIcon);
        activity.goButton.setVisibility(View.VISIBLE);
        // Returning false leaves the map SDK's default marker click handling in place.
        return false;
    }

}
