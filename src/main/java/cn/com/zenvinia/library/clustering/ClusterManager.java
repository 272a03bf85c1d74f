package cn.com.zenvinia.library.clustering;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.Collection;
import java.util.List;

import cn.com.zenvinia.library.clustering.view.DefaultClusterRenderer;

/**
 * Groups items into clusters by their distance on screen and has the renderer draw them. Set it
 * as the map's camera, marker-click and info-window-click listener. cluster() redraws with the
 * current items; it runs again by itself when the camera comes to rest at another zoom, after
 * cameraListener and cameraChangeCallback have been told.
 */
public class ClusterManager<T extends ClusterItem> implements TencentMap.OnCameraChangeListener,
		TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener {

	private final TencentMap map;
	private final GridClusterer<T> clusterer = new GridClusterer<T>();
	private DefaultClusterRenderer<T> renderer;
	private float clusteredZoom = -1;

	private OnClusterClickListener<T> clusterClickListener;
	private OnClusterInfoWindowClickListener<T> clusterInfoWindowClickListener;
	private OnClusterItemClickListener<T> clusterItemClickListener;
	private OnClusterItemInfoWindowClickListener<T> clusterItemInfoWindowClickListener;

	public OnCameraChangedListener cameraListener;
	public CameraChangeCallback cameraChangeCallback;

	public ClusterManager(Context context, TencentMap map) {
		this.map = map;
		this.renderer = new DefaultClusterRenderer<T>(context, map, this);
	}

	public void setRenderer(DefaultClusterRenderer<T> renderer) {
		this.renderer.clearMarkers();
		this.renderer = renderer;
		cluster();
	}

	public void addItems(Collection<T> items) {
		clusterer.addItems(items);
	}

	public void clearItems() {
		clusterer.clearItems();
	}

	/** Clusters the current items for the current zoom and draws them. */
	public void cluster() {
		CameraPosition position = map.getCameraPosition();
		clusteredZoom = position == null ? 0 : position.zoom;
		List<Cluster<T>> clusters = clusterer.getClusters(clusteredZoom);
		renderer.onClustersChanged(clusters);
	}

	public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
		clusterClickListener = listener;
	}

	public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
		clusterInfoWindowClickListener = listener;
	}

	public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
		clusterItemClickListener = listener;
	}

	public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
		clusterItemInfoWindowClickListener = listener;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
	}

	@Override
	public void onCameraChangeFinished(CameraPosition position) {
		if (cameraListener != null) {
			cameraListener.onCameraChanged(position);
		}
		if (cameraChangeCallback != null) {
			cameraChangeCallback.onCameraChange(position);
		}
		if (position != null && position.zoom != clusteredZoom) {
			cluster();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Cluster<T> cluster = renderer.getCluster(marker);
		if (cluster != null) {
			return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
		}
		T item = renderer.getClusterItem(marker);
		if (item != null) {
			return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item, marker);
		}
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		// The info-window listeners declare no callback, so there is nobody to tell.
	}
}
