/*
 * Clears the current green-road selection when the map itself is tapped. The selected marker is
 * redrawn with the unselected background, the selection is dropped, highlight lines leave the map
 * and the detail panel is hidden. A tap with nothing selected changes nothing.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.R;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class MapClickListener implements TencentMap.OnMapClickListener {
  final GreenRoadFragment owner;

  MapClickListener(GreenRoadFragment context) {
    owner = context;
  }

  @Override public final void onMapClick(LatLng latLng) {
    if (owner.selectedMarker != null) {
      owner.markerTextView.setBackgroundResource(R.drawable.icon_green_road_unselect);
      owner.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(owner.markerIconFactory.renderText(owner.selectedMarker.getTitle())));
      owner.selectedMarker = null;
      if (owner.highlightPolylines != null) {
        GreenRoadFragment.removePolylines(owner.highlightPolylines);
      }
      owner.detailLayout.setVisibility(View.GONE);
    }
  }
}
