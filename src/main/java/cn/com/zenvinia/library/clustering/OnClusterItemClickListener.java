package cn.com.zenvinia.library.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * The marker of a single item was tapped; return true when the tap is handled.
 */
public interface OnClusterItemClickListener<T extends ClusterItem> {
	boolean onClusterItemClick(T item, Marker marker);
}
