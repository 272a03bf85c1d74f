package cn.com.zenvinia.library.clustering.view;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.zenvinia.library.clustering.Cluster;
import cn.com.zenvinia.library.clustering.ClusterItem;
import cn.com.zenvinia.library.clustering.ClusterManager;

/**
 * Draws the clusters of a ClusterManager as markers: one marker for a cluster that
 * shouldRenderAsCluster accepts, otherwise one marker per item. Subclasses style the markers in
 * the two onBefore hooks. Each redraw removes the markers of the last one.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

	/** Clusters with fewer items are drawn item by item. */
	protected static final int MIN_CLUSTER_SIZE = 4;

	protected final Context context;
	protected final TencentMap map;
	protected final ClusterManager<T> clusterManager;

	private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<Marker, Cluster<T>>();
	private final Map<Marker, T> itemMarkers = new HashMap<Marker, T>();

	public DefaultClusterRenderer(Context context, TencentMap map, ClusterManager<T> clusterManager) {
		this.context = context;
		this.map = map;
		this.clusterManager = clusterManager;
	}

	public void onClustersChanged(List<Cluster<T>> clusters) {
		clearMarkers();
		for (Cluster<T> cluster : clusters) {
			if (shouldRenderAsCluster(cluster)) {
				MarkerOptions options = new MarkerOptions(cluster.getPosition());
				onBeforeClusterRendered(cluster, options);
				Marker marker = map.addMarker(options);
				if (marker != null) {
					clusterMarkers.put(marker, cluster);
				}
			} else {
				for (T item : cluster.getItems()) {
					MarkerOptions options = new MarkerOptions(item.getPosition());
					onBeforeClusterItemRendered(item, options);
					Marker marker = map.addMarker(options);
					if (marker != null) {
						itemMarkers.put(marker, item);
					}
				}
			}
		}
	}

	/** Removes every marker this renderer drew. */
	public void clearMarkers() {
		for (Marker marker : clusterMarkers.keySet()) {
			marker.remove();
		}
		for (Marker marker : itemMarkers.keySet()) {
			marker.remove();
		}
		clusterMarkers.clear();
		itemMarkers.clear();
	}

	/** The cluster drawn as marker, or null. */
	public Cluster<T> getCluster(Marker marker) {
		return clusterMarkers.get(marker);
	}

	/** The item drawn as marker, or null. */
	public T getClusterItem(Marker marker) {
		return itemMarkers.get(marker);
	}

	protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
		return cluster.getSize() >= MIN_CLUSTER_SIZE;
	}

	protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
	}

	protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
	}
}
