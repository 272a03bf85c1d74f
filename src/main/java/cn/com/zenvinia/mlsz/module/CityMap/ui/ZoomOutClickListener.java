package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Zooms out one level from the fragment's stored zoomLevel.
 */
final class ZoomOutClickListener implements View.OnClickListener {

    final BaseCityMapFragment fragment;

    ZoomOutClickListener(BaseCityMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Steps the stored value, not the map's live zoom: from 15, two taps give 13. The stored
        // value does not go below the map's minimum zoom level.
        if (fragment.zoomLevel > fragment.map.getMinZoomLevel()) {
            fragment.zoomLevel--;
        }
        CameraPosition position = CameraPosition.builder().zoom(fragment.zoomLevel).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        fragment.map.animateCamera(cameraUpdate);
    }

}
