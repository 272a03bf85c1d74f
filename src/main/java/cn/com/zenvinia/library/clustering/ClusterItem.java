package cn.com.zenvinia.library.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * A point that ClusterManager can put into clusters.
 */
public interface ClusterItem {
	LatLng getPosition();
}
