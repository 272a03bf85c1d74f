/*
 * Cluster item with a fixed map position, a display name and an int picture resource value. All
 * three are set once in the constructor and never changed.
 */
package cn.com.zenvinia.mlsz.module.Location.model;

import cn.com.zenvinia.library.clustering.ClusterItem;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Person implements ClusterItem {
    private final LatLng mPosition;
    public final String name;
    public final int profilePhoto;

    public Person(LatLng position, String name, int pictureResource) {
        this.name = name;
        profilePhoto = pictureResource;
        mPosition = position;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
