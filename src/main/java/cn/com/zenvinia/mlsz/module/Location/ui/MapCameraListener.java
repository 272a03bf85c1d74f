/*
 * Tracks the map camera so the chosen spot follows the map centre. After each move ends, it stores
 * the centre in the activity and starts a reverse-geocode task. That task later fills in the
 * address shown on screen.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

final class MapCameraListener implements TencentMap.OnCameraChangeListener {
    final MapLocationActivity activity;

    MapCameraListener(MapLocationActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Nothing happens during the move, so only one lookup runs when each gesture settles.
     */
    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public final void onCameraChangeFinished(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        // latitude and longitude change right away, before the address arrives, so for a moment
        // they can belong to a newer spot than the shown address.
        activity.latitude = target.latitude;
        activity.longitude = target.longitude;
        ReverseGeocodeTask task = new ReverseGeocodeTask(activity,activity.latitude, activity.longitude);
        NetworkUtils.execute(task);
    }
}
