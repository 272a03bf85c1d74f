/*
 * Camera listener for the entrance location activity that stops the user from zooming out too far:
 * any camera change at or below the activity's zoomLevel animates back to destLatLng at zoom 14.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

final class EntranceCameraListener implements TencentMap.OnCameraChangeListener {

    final EntranceLocationActivity activity;

    EntranceCameraListener(EntranceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        // This runs on every camera change, including the animation it starts. With zoomLevel 10,
        // a pinch to 9.5 triggers a return to 14, which lies above the threshold, so the animation
        // does not trigger itself again.
        if (position.zoom <= activity.zoomLevel) {
            //缩放过小时回到目标位置
            CameraPosition position2 = CameraPosition.builder().target(activity.destLatLng).zoom(14).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position2);
            activity.tencentMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public final void onCameraChangeFinished(CameraPosition position) {
    }

}
