/*
 * Switches the tree map between area markers and individual tree markers as the camera moves, and
 * keeps the zoom from going below 10. In cluster mode, zooming in past 12 finds the area point
 * nearest the camera target and replaces the manager's items with that area's trees from
 * areaPointsMap. In tree mode, zooming out to 10 or less restores the area points. Both paths
 * share the fragment's clusterMode flag, clusterManager and point lists, so nothing can switch
 * until the fragment has filled areaTreePoints.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.clustering.CameraChangeCallback;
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

final class TreesCameraChangeListener implements CameraChangeCallback {
    final TreesMapFragment fragment;

    TreesCameraChangeListener(TreesMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        if (fragment.clusterMode) {
            LatLng latLng = cameraPosition.target;
            // Between zoom 10 and 12 neither branch switches, so the mode flips only once the
            // camera crosses the threshold for its current mode; e.g. zoom 11 keeps whatever items
            // are showing.
            if (cameraPosition.zoom > 12) {
                TreesPoint point = findNearestPoint(fragment, latLng);
                if (point != null) {
                    // Once clusterMode is cleared, later camera events take the else branch, and
                    // the renderer starts merging groups of trees again.
                    fragment.clusterMode = false;
                    fragment.clusterManager.clearItems();
                    // The area name is the key under which the fragment stored each area's tree
                    // list.
                    List<CloudMap$CommonPoint> commonPoints = fragment.areaPointsMap.get(point.getName());
                    for (CloudMap$CommonPoint point1 : commonPoints) {
                        fragment.clusterTreePoints.add(new TreesPoint(new LatLng(Double.parseDouble(point1.getLat()), Double.parseDouble(point1.getLng()))
                                , point1.getId(), point1.getTitle(), point1.getDesc(), "", false));
                    }
                    fragment.clusterManager.addItems(fragment.clusterTreePoints);
                    fragment.clusterManager.cluster();
                    // The scratch list is emptied so the next switch does not add these trees a
                    // second time.
                    if (fragment.clusterTreePoints != null) {
                        fragment.clusterTreePoints.clear();
                    }
                }
            }
        } else {
            if (cameraPosition.zoom <= 10) {
                fragment.clusterMode = true;
                fragment.clusterManager.clearItems();
                fragment.clusterManager.addItems(fragment.areaTreePoints);
                fragment.clusterManager.cluster();
            }
        }
        // This applies in either mode: at zoom 9 or less the camera animates back to zoom 10 at
        // the same target, and the info panel is hidden.
        if (cameraPosition.zoom <= 9) {
            CameraPosition cameraPosition1 = CameraPosition.builder().target(cameraPosition.target).zoom(10).build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition1);
            fragment.map.animateCamera(cameraUpdate);
            fragment.infoLayout.setVisibility(View.GONE);
         }
    }

    /**
     * Returns the area point closest to the given position by GeoUtils distance, or null when
     * there are no area points. Each distance goes into a list for Collections.min and into a map
     * keyed by point, then the map is scanned for the first entry equal to that minimum. When two
     * points tie, HashMap iteration order decides which one is returned.
     */
    private static TreesPoint findNearestPoint(TreesMapFragment fragment, LatLng latLng1) {
        if (fragment.areaTreePoints.size() > 0) {
            Map<TreesPoint, Double> treeMap = new HashMap<>();
            List<Double> resultPoints = new ArrayList<>();
            for (TreesPoint point : fragment.areaTreePoints) {
                LatLng latLng2 = point.getPosition();
                double distance = GeoUtils.calcDistance(latLng1.longitude, latLng1.latitude, latLng2.longitude, latLng2.latitude);
                resultPoints.add(distance);
                treeMap.put(point, distance);
            }
            double x1 = Collections.min(resultPoints);
            for (Map.Entry<TreesPoint, Double> myentry : treeMap.entrySet()) {
                if (myentry.getValue().doubleValue() == x1) {
                    return myentry.getKey();
                }
            }
        }
        return null;
    }
}
