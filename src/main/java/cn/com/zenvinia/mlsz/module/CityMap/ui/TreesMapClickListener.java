/*
 * Clears the current selection when the map is tapped: the selected tree marker goes back to the
 * unselected icon, the fragment forgets it and the info panel is hidden. With nothing selected, a
 * tap does nothing.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class TreesMapClickListener implements TencentMap.OnMapClickListener {
    final TreesMapFragment fragment;

    TreesMapClickListener(TreesMapFragment fragment) {
        this.fragment = fragment;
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
