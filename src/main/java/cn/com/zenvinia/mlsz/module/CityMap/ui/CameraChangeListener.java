/*
 * Tracks camera moves on the green-road map. While the camera moves, a zoom of 14 or less drops
 * the selected marker, its highlight lines and the detail panel, and a zoom of 10 or less animates
 * back to 11 at the same target. When a move ends, runnables posted to the UI thread show the
 * picture button above zoom 13 and hide it from 12 to 13. Below 12, its visibility is left as it
 * was.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.R;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

final class CameraChangeListener implements TencentMap.OnCameraChangeListener {
  final GreenRoadFragment owner;

  CameraChangeListener(GreenRoadFragment context) {
    owner = context;
  }

  @Override public final void onCameraChange(CameraPosition position) {
    //设置地图缩放大小监听
    owner.zoom = position.zoom;
    if (owner.zoom <= 14) {
      if (owner.selectedMarker != null) {
        // The background is set before renderText because the icon factory draws the shared marker
        // view that contains this text view.
        owner.markerTextView.setBackgroundResource(R.drawable.icon_green_road_unselect);
        owner.selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(owner.markerIconFactory.renderText(owner.selectedMarker.getTitle())));
        owner.selectedMarker = null;
        if (owner.highlightPolylines != null) {
          GreenRoadFragment.removePolylines(owner.highlightPolylines);
          owner.detailLayout.setVisibility(View.GONE);
        }
      }
    }
    // 缩放级别过小时回弹到 11
    if (position.zoom <= 10) {
      // Only the zoom is replaced and the target is kept, so a zoom of 9.5 becomes an animated
      // return to 11.
      position = CameraPosition.builder()
              .target(position.target)
              .zoom(11)
              .build();
      CameraUpdate cameraPosition = CameraUpdateFactory.newCameraPosition(position);
      owner.map.animateCamera(cameraPosition);
    }
  }

  @Override public final void onCameraChangeFinished(CameraPosition position) {
    owner.zoom = position.zoom;
    if (owner.zoom > 13) {
      owner.activity.runOnUiThread(new ShowPicRunnable(this));
    } else if (owner.zoom >= 12) {
      owner.activity.runOnUiThread(new HidePicRunnable(this));
    }
  }
}
