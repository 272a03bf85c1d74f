/*
 * Ignores every step of a map movement and passes only the final map status to
 * MapViewActivity.updateTargetLocation, so the chosen point changes once each time a movement
 * finishes.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * When the map stops moving, its centre becomes the chosen point.
 */
final class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    final MapViewActivity activity;

    MapStatusChangeListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        MapViewActivity.updateTargetLocation(activity, status);
    }
}
