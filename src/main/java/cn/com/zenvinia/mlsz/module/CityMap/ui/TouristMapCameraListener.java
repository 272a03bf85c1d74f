package cn.com.zenvinia.mlsz.module.CityMap.ui;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Camera listener for the tourist map that stops the user from zooming out too far: any camera
 * change at or below defaultZoom animates back to targetLatLng at zoom 14.
 */
final class TouristMapCameraListener implements TencentMap.OnCameraChangeListener {

    final TouristMapActivity activity;

    TouristMapCameraListener(TouristMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        // This runs on every camera change, including its own animation. With defaultZoom 10,
        // zooming out to 9.5 snaps back to 14, which is above the threshold, so the animation does
        // not trigger itself again.
        if (position.zoom <= activity.defaultZoom) {
            //缩放过小时回到目标位置
            CameraPosition position2 = CameraPosition.builder().target(activity.targetLatLng).zoom(14).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position2);
            activity.tencentMap.animateCamera(cameraUpdate);
        }
    }

    @Override
    public final void onCameraChangeFinished(CameraPosition position) {
    }

}
