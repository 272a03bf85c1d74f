/*
 * Switches the toilet map between area markers and individual toilet markers as the user zooms. In
 * area mode, when clusterEnabled is true and zoom goes past 12, the area point nearest the camera
 * target is found and the cluster items are replaced with that area's toilets. In toilet mode,
 * zoom 10 or below restores the area points. A zoom between 10 and 12 leaves the current mode as
 * it is. At zoom 9 or below the camera is also pulled back to 10 and the info panel is hidden.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.clustering.OnCameraChangedListener;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.com.zenvinia.mlsz.module.CityMap.model.TreesPoint;
import cn.com.zenvinia.mlsz.protocol.CloudMap$CommonPoint;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ToiletCameraListener implements OnCameraChangedListener {
    final ToiletMapFragment fragment;

    ToiletCameraListener(ToiletMapFragment toiletMapFragment) {
        fragment = toiletMapFragment;
    }

    @Override
    public final void onCameraChanged(CameraPosition cameraPosition) {
        if (fragment.clusterEnabled) {
            TreesPoint nearestAreaPoint = null;
            if (cameraPosition.zoom > 12) {
                if (fragment.areaPoints.size() > 0) {

                    // Distances are stored both per point and in a list, so the minimum can be
                    // found and then matched back to its point. For example, areas at distances
                    // 1.2 and 3.5 give a minimum of 1.2, and the first area is chosen.
                    HashMap<TreesPoint, Double> distances = new HashMap<>();
                    List<Double> temp = new ArrayList<>();
                    for (TreesPoint point : fragment.areaPoints) {
                        double distance = GeoUtils.calcDistance(cameraPosition.target.longitude, cameraPosition.target.latitude, point.getPosition().longitude, point.getPosition().latitude);
                        temp.add(distance);
                        distances.put(point, distance);
                    }
                    //根据距离找到微区域点

                    double min = Collections.min(temp);
                    Map.Entry<TreesPoint, Double> target = null;

                    for (Map.Entry<TreesPoint, Double> point : distances.entrySet()) {
                        // Compares against values from the same calculation. If two areas are
                        // equally near, whichever entry the HashMap iterates first wins.
                        if (point.getValue() == min) {
                            target = point;
                            break;
                        }
                    }

                    nearestAreaPoint = target != null ? target.getKey() : null;
                }

                if (nearestAreaPoint != null) {
                    // Once clusterEnabled is off, later camera changes take the else branch and
                    // only watch for zoom 10 or below.
                    fragment.clusterEnabled = false;
                    fragment.clusterManager.clearItems();
                    // The area name is the key under which ToiletMapFragment stored this area's
                    // toilets.
                    for (CloudMap$CommonPoint point : fragment.areaToiletMap.get(nearestAreaPoint.getName())) {
                        fragment.subPoints.add(new TreesPoint(new LatLng(Double.parseDouble(point.getLat()), Double.parseDouble(point.getLng())), point.getId(), point.getTitle(), point.getDesc(), "", false));
                    }
                    fragment.clusterManager.addItems(fragment.subPoints);
                    fragment.clusterManager.cluster();

                    // subPoints is emptied after being handed to the manager, so the next switch,
                    // here or in ToiletMapFragment.selectPoint, starts from an empty list.
                    if (fragment.subPoints != null) {
                        fragment.subPoints.clear();
                    }
                }
            }
        } else if (cameraPosition.zoom <= 10) {
            fragment.clusterEnabled = true;
            fragment.clusterManager.clearItems();
            fragment.clusterManager.addItems(fragment.areaPoints);
            fragment.clusterManager.cluster();
        }

        // This check runs in both modes. For example, zoom 8.5 animates to 10 at the same target.
        if (cameraPosition.zoom <= 9) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(cameraPosition.target).zoom(10).build());
            fragment.map.animateCamera(cameraUpdate);
            fragment.infoLayout.setVisibility(View.GONE);
        }
    }
}
