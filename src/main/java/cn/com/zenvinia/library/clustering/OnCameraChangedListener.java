package cn.com.zenvinia.library.clustering;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * Told by ClusterManager when the camera has come to rest.
 */
public interface OnCameraChangedListener {
	void onCameraChanged(CameraPosition position);
}
