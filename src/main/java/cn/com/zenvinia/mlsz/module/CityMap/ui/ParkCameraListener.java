/*
 * Keeps the park map from being zoomed out too far. Each camera change the cluster manager reports
 * at zoom 8 or below animates the camera back to zoom 10 at the same target and hides the park
 * info panel.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.clustering.OnCameraChangedListener;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

final class ParkCameraListener implements OnCameraChangedListener {
    final ParkTabFragment fragment;

    ParkCameraListener(ParkTabFragment parkFragment) {
        fragment = parkFragment;
    }

    @Override
    public final void onCameraChanged(CameraPosition cameraPosition) {
        // For example, a pinch down to zoom 7.5 passes this test and the map springs back to 10,
        // while zoom 8.1 is left as it is.
        if (cameraPosition.zoom <= 8) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(cameraPosition.target).zoom(10).build());
            fragment.map.animateCamera(cameraUpdate);
            fragment.infoLayout.setVisibility(View.GONE);
        }

    }
}
