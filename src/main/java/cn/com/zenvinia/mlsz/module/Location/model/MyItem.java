/*
 * Minimal cluster item that carries only a position. The latitude and longitude given at
 * construction become a fixed LatLng, which getPosition returns.
 */
package cn.com.zenvinia.mlsz.module.Location.model;

import cn.com.zenvinia.library.clustering.ClusterItem;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class MyItem implements ClusterItem {

    private final LatLng mPosition;

    public MyItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
