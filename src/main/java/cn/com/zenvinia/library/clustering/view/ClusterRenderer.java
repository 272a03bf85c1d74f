/*
 * Maps the base renderer's two styling hooks onto other method names. The overrides are final, so
 * subclasses can style markers only through prepareClusterMarker and prepareItemMarker. Both
 * receive the options before the marker is added to the map.
 */
package cn.com.zenvinia.library.clustering.view;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ClusterManager;

/**
 * A DefaultClusterRenderer whose styling hooks are named prepareClusterMarker and
 * prepareItemMarker (the toilet map's renderer uses these names).
 */
public class ClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {

	public ClusterRenderer(Context context, TencentMap map, ClusterManager<T> clusterManager) {
		super(context, map, clusterManager);
	}

	@Override
	protected final void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
		prepareClusterMarker(cluster, markerOptions);
	}

	@Override
	protected final void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
		prepareItemMarker(item, markerOptions);
	}

	/**
	 * Leaves the options unchanged by default, so the marker carries only the position the base
	 * renderer set.
	 */
	protected void prepareClusterMarker(Cluster<T> cluster, MarkerOptions markerOptions) {
	}

	protected void prepareItemMarker(T item, MarkerOptions markerOptions) {
	}
}
