/*
 * Describes one tree location as an item the clustering library can group, giving its stored
 * LatLng as the position. The five-argument constructor leaves isAreaPoint false, and the
 * six-argument one sets it from the caller.
 */
package cn.com.zenvinia.mlsz.module.CityMap.model;

import cn.com.zenvinia.library.clustering.ClusterItem;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class TreesPoint implements ClusterItem {

    // 地图中的坐标
    public LatLng latLng;
    public String id;
    public String name;
    public String address;
    public String treeAge;
    public boolean isAreaPoint;

    public TreesPoint(LatLng latLng, String id, String name, String address, String treeAge) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.treeAge = treeAge;
    }

    public TreesPoint(LatLng latLng, String id, String name, String address, String treeAge, boolean isAreaPoint) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.treeAge = treeAge;
        this.isAreaPoint = isAreaPoint;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the current value of the public latLng field, which any caller may reassign at any
     * time.
     */
    @Override
    public LatLng getPosition() {
        return latLng;
    }

}
