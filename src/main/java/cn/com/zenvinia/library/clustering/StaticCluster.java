/*
 * Collects the items that fall into one grid cell and keeps running sums of their coordinates, so
 * the centre can be computed on demand without walking the list again.
 */
package cn.com.zenvinia.library.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cluster built by GridClusterer: its position is the mean of its items' positions.
 */
final class StaticCluster<T extends ClusterItem> implements Cluster<T> {

	private final List<T> items = new ArrayList<T>();
	private double latitudeSum;
	private double longitudeSum;

	void add(T item) {
		items.add(item);
		latitudeSum += item.getPosition().latitude;
		longitudeSum += item.getPosition().longitude;
	}

	@Override
	public LatLng getPosition() {
		// The mean of the sums. For example, items at latitudes 30.00 and 30.02 give 30.01.
		// GridClusterer adds an item right after creating each cluster, so the size here is not
		// zero.
		return new LatLng(latitudeSum / items.size(), longitudeSum / items.size());
	}

	@Override
	public Collection<T> getItems() {
		return items;
	}

	@Override
	public int getSize() {
		return items.size();
	}
}
