package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Zooms in one level from the fragment's stored zoomLevel.
 */
final class ZoomInClickListener implements View.OnClickListener {

    final BaseCityMapFragment fragment;

    ZoomInClickListener(BaseCityMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Steps the stored value, not the map's live zoom: from 15, two taps give 17. The value
        // is capped at the map's maximum zoom level.
        fragment.zoomLevel = Math.min(fragment.zoomLevel + 1, fragment.map.getMaxZoomLevel());
        CameraPosition position = CameraPosition.builder().zoom(fragment.zoomLevel).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        fragment.map.animateCamera(cameraUpdate);
    }

}
