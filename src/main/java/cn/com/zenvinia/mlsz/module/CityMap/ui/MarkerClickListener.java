/*
 * Selects a green road when its marker is tapped. The previous marker is redrawn unselected, the
 * tapped one is drawn selected, its title fills the detail panel, and the road's stored routes are
 * drawn as blue highlight lines. The marker's snippet holds the road id and is matched against
 * every key in the fragment's route maps. Each match adds one line, so a road with several point
 * lists gets several lines.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.graphics.Color;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.mlsz.R;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;
import java.util.Map;

final class MarkerClickListener implements TencentMap.OnMarkerClickListener {
  final GreenRoadFragment owner;

  MarkerClickListener(GreenRoadFragment context) {
    owner = context;
  }

  @Override
  public final boolean onMarkerClick(Marker marker) {
    Analytics.onEvent("1161");

    if (owner.selectedMarker != null) {
      owner.markerTextView.setBackgroundResource(R.drawable.icon_green_road_unselect);
      owner.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(owner.markerIconFactory.renderText(owner.selectedMarker.getTitle())));
    }
    owner.selectedMarker = marker;

    // The snippet carries the road's property id as text; it is set when the marker is created and
    // is later passed to the detail screens.
    owner.greenRoadId = owner.selectedMarker.getSnippet();
    // The background must be set before renderText, because the factory draws the shared marker
    // view that contains this text view.
    owner.markerTextView.setBackgroundResource(R.drawable.icon_green_road_selected);
    owner.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(owner.markerIconFactory.renderText(owner.selectedMarker.getTitle())));
    owner.detailLayout.setVisibility(View.VISIBLE);
    owner.nameText.setText(marker.getTitle());
    // 首次点击时还没有高亮线路需要清除
    if (owner.firstLoad) {
      owner.firstLoad = false;
    } else {
      if (owner.highlightPolylines != null) {
        GreenRoadFragment.removePolylines(owner.highlightPolylines);
      }
    }
    // Every map is scanned, not just the first match, because several maps can carry the same road
    // id.
    for (Map<String, List<LatLng>> map : owner.routeMaps) {
      for (String s : map.keySet()) {
        LogUtils.verbose("LineList", "LineList--->" + s + " : " + map.get(s));
        if (owner.greenRoadId.equals(s.toString())) {
          LogUtils.verbose("Line", "Line--->" + map.get(s));
          owner.currentLatLngs = map.get(s);
          if (map.get(s) != null) {
            owner.highlightPolylines.add(owner.map.addPolyline(new PolylineOptions()
                    .addAll(owner.currentLatLngs)
                    .color(Color.BLUE)
                    .arrow(true)
                    .width((float) 6)
            ));
          }
        }
      }
    }
    return false;
  }
}
