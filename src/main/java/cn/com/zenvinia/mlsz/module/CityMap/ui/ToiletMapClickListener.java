/*
 * Clears the toilet selection when empty map space is tapped: the marker's unselected icon is
 * restored, the marker reference is dropped and the info panel is hidden. With nothing selected,
 * the tap does nothing.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class ToiletMapClickListener implements OnMapClickListener {
    final ToiletMapFragment fragment;

    ToiletMapClickListener(ToiletMapFragment toiletMapFragment) {
        fragment = toiletMapFragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        if (fragment.selectedMarker != null) {
            fragment.selectedMarker.setIcon(fragment.unselectedIcon);
            fragment.selectedMarker = null;
            fragment.infoLayout.setVisibility(View.GONE);
        }
    }
}
