/*
 * Clears the park selection when empty map space is tapped: the highlighted marker gets the
 * unselected icon back, the reference is dropped and the info panel is hidden.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class ParkMapClickListener implements OnMapClickListener {
    final ParkTabFragment fragment;

    ParkMapClickListener(ParkTabFragment parkTabFragment) {
        fragment = parkTabFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // When nothing is selected the tap does nothing, so the panel stays as it is.
        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(fragment.unselectedIcon);
            fragment.selectedMarker = null;
            fragment.infoLayout.setVisibility(View.GONE);
        }
    }
}
