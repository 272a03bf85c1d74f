package cn.com.zenvinia.library.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts items into clusters by a square grid laid over the map: the items inside one cell of
 * GRID_SIZE screen pixels at the given zoom make one cluster. Cells are measured in degrees of
 * longitude for both axes (256 pixels span the world at zoom 0), which is close enough at city
 * scale.
 */
final class GridClusterer<T extends ClusterItem> {

	static final int GRID_SIZE = 100;

	private final List<T> items = new ArrayList<T>();

	synchronized void addItems(Collection<T> newItems) {
		items.addAll(newItems);
	}

	synchronized void clearItems() {
		items.clear();
	}

	synchronized List<Cluster<T>> getClusters(float zoom) {
		double cellDegrees = 360.0 * GRID_SIZE / (256.0 * Math.pow(2, zoom));
		Map<String, StaticCluster<T>> cells = new LinkedHashMap<String, StaticCluster<T>>();
		for (T item : items) {
			long x = (long) Math.floor(item.getPosition().longitude / cellDegrees);
			long y = (long) Math.floor(item.getPosition().latitude / cellDegrees);
			String key = x + ":" + y;
			StaticCluster<T> cluster = cells.get(key);
			if (cluster == null) {
				cluster = new StaticCluster<T>();
				cells.put(key, cluster);
			}
			cluster.add(item);
		}
		return new ArrayList<Cluster<T>>(cells.values());
	}
}
