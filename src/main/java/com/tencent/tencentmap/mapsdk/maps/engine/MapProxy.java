/*
 * Null-safe facade over a MapImplBase. Each public method forwards to the implementation while one
 * is held. After release, void methods do nothing and getters return fixed fallbacks: null, -1, 0,
 * false or an empty string. It also turns the handler-based snapshot into a one-shot
 * ScreenShotReadyCallback that runs on the main thread.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.CancelableCallback;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCameraChangeListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCompassClickedListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnInfoWindowClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapLoadedCallback;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapLongClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.ScreenShotReadyCallback;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

public class MapProxy {

	/**
	 * Null after release; every method tests it before forwarding.
	 */
	private MapImplBase impl = null;
	/**
	 * Package-private, and at most one is pending at a time.
	 */
	ScreenShotReadyCallback screenShotCallback = null;

	// hands a finished snapshot (message 0) to the pending callback once
	private Handler mainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main looper, so the callback fires on the main thread whichever thread
			// posted the snapshot.
			if (msg != null) {
				if (msg.what == 0) {
					if (screenShotCallback != null) {
						// Assumes obj holds a Bitmap; any other type throws ClassCastException
						// here.
						Bitmap bitmap = (Bitmap) msg.obj;
						screenShotCallback.onScreenShotReady(bitmap);
					}
					// Cleared even when it was already null, so a second snapshot message reaches
					// no callback.
					screenShotCallback = null;
				}
			}
		}
	};

	public MapProxy(MapImplBase uImpl) {
		this.impl = uImpl;
	}

	/**
	 * Only drops the reference; it does not call onDestroy on the implementation.
	 */
	public void release() {
		if (impl != null) {
			impl = null;
		}
	}

	public CameraPosition getCameraPosition() {
		// Null when released.
		return impl == null ? null : impl.getCameraPosition();
	}

	public final float getMinZoomLevel() {
		// -1 stands in for the zoom limit when released; the same holds for getMaxZoomLevel.
		return impl == null ? -1 : impl.getMinZoomLevel();
	}

	public final float getMaxZoomLevel() {
		return impl == null ? -1 : impl.getMaxZoomLevel();
	}

	public final void moveCamera(CameraUpdate update) {
		if (impl != null) {
			impl.moveCamera(update);
		}
	}

	public final void setCameraPosition(LatLng latLng, float zoom, float tilt,
			boolean defaultAnim) {
		if (impl != null) {
			impl.setCameraPosition(latLng, zoom, tilt, defaultAnim);
		}
	}

	public final void setCameraPositionWithRotation(LatLng latLng, float zoom,
			float tilt, float rotate, boolean defaultAnim) {
		if (impl != null) {
			impl.setCameraPositionWithRotation(latLng, zoom, tilt, rotate,
					defaultAnim);
		}
	}

	public final void animateCameraPosition(LatLng latLng, float zoom,
			float tilt, float rotate, boolean defaultAnim) {
		if (impl != null) {
			impl.animateCameraPosition(latLng, zoom, tilt, rotate, defaultAnim);
		}
	}

	public final void animateCamera(CameraUpdate cameraUpdate, long time,
			CancelableCallback callback) {
		if (impl != null) {
			impl.animateCamera(cameraUpdate, time, callback);
		}
	}

	public final float getDistance(LatLng latLng1, LatLng latLng2) {
		// -1 when released.
		return impl == null ? -1 : impl.getDistance(latLng1, latLng2);
	}

	public final void stopAnimation() {
		if (impl != null) {
			impl.stopAnimation();
		}
	}

	public final void setMapType(int type) {
		if (impl != null) {
			impl.setMapType(type);
		}
	}

	public final int getMapType() {
		// -1 when released, as with addTileLayer.
		return impl == null ? -1 : impl.getMapType();
	}

	public final void setTrafficEnabled(boolean enable) {
		if (impl != null) {
			impl.setTrafficEnabled(enable);
		}
	}

	public final int addTileLayer(byte[] layertype, String isVisual) {
		return impl == null ? -1 : impl.addTileLayer(layertype, isVisual);
	}

	public final boolean isLayerEnabled() {
		// False when released.
		return impl == null ? false : impl.isLayerEnabled();
	}

	public final void setOnMapClickListener(OnMapClickListener listener) {
		if (impl != null) {
			impl.setOnMapClickListener(listener);
		}
	}

	public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
		if (impl != null) {
			impl.setOnMapLongClickListener(listener);
		}
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		if (impl != null) {
			impl.setOnMarkerClickListener(listener);
		}
	}

	public final void setOnInfoWindowClickListener(
			OnInfoWindowClickListener listener) {
		if (impl != null) {
			impl.setOnInfoWindowClickListener(listener);
		}
	}

	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		if (impl != null) {
			impl.setOnCameraChangeListener(listener);
		}
	}

	public void onStart() {
		if (impl != null) {
			impl.onStart();
		}
	}

	public void onStop() {
		if (impl != null) {
			impl.onStop();
		}
	}

	public void onPause() {
		if (impl != null) {
			impl.onPause();
		}
	}

	public void onResume() {
		if (impl != null) {
			impl.onResume();
		}
	}

	public void onDestroy() {
		if (impl != null) {
			impl.onDestroy();
		}
	}

	public void onLowMemory() {
		if (impl != null) {
			impl.onLowMemory();
		}
	}

	public void takeSnapshot(Handler handler, Bitmap.Config config) {
		// Forwards the caller's handler unchanged; requestScreenShot passes mainHandler here.
		if (impl != null) {
			impl.takeSnapshot(handler, config);
		}
	}

	public void setZoomLevel(int mode, float zoom) {
		if (impl != null) {
			impl.setZoomLevel(mode, zoom);
		}
	}

	public float getScaleOfLevel(int level) {
		// 0 when released.
		return impl == null ? 0 : impl.getScaleOfLevel(level);
	}

	public void setMapStyle(int level) {
		if (impl != null) {
			impl.setMapStyle(level);
		}
	}

	public final void setIndoorEnabled(boolean enable) {
		if (impl != null) {
			impl.setIndoorEnabled(enable);
		}
	}

	public final void setAnimationDuration(int time) {
		if (impl != null) {
			impl.setAnimationDuration(time);
		}
	}

	public final void setMapPadding(int padding) {
		if (impl != null) {
			impl.setMapPadding(padding);
		}
	}

	public final String getCoordinateText(LatLng latLng) {
		// Null when released.
		return impl == null ? null : impl.getCoordinateText(latLng);
	}

	public final void setGestureListener(TencentMapGestureListener listener) {
		if (impl != null) {
			impl.setGestureListener(listener);
		}
	}

	public final void setRotateEnabled(boolean enable) {
		if (impl != null) {
			impl.setRotateEnabled(enable);
		}
	}

	public void setMapMode(int mode) {
		if (impl != null) {
			impl.setMapMode(mode);
		}
	}

	public float measureRegion(int centerX, int centerY, int ne, int sw,
			LatLng latlng1, LatLng latlng2, LatLng latlng3) {
		// 0 when released, as with the two zoom calculations below.
		return impl == null ? 0 : impl.measureRegion(centerX, centerY, ne, sw,
				latlng1, latlng2, latlng3);
	}

	public float calculateBoundsZoom(LatLngBounds bounds, float width,
			int height, boolean defaultAnim) {
		return impl == null ? 0 : impl.calculateBoundsZoom(bounds, width,
				height, defaultAnim);
	}

	public float calculateZoomLevel(LatLng position1, LatLng position2,
			float width, float height, int type, boolean defaultAnim) {
		return impl == null ? 0 : impl.calculateZoomLevel(position1, position2,
				width, height, type, defaultAnim);
	}

	public void scrollMap(float x, float y) {
		if (impl != null) {
			impl.scrollMap(x, y);
		}
	}

	public void rotateMap(float x, float y) {
		if (impl != null) {
			impl.rotateMap(x, y);
		}
	}

	public void tiltMap(float x, float y) {
		if (impl != null) {
			impl.tiltMap(x, y);
		}
	}

	public String getVersion() {
		// An empty string when released.
		return impl == null ? "" : impl.getVersion();
	}

	public final void setOnCompassClickListener(
			OnCompassClickedListener listener) {
		if (impl != null) {
			impl.setOnCompassClickListener(listener);
		}
	}

	public void requestScreenShot(ScreenShotReadyCallback callback,
			Bitmap.Config config) {
		if (impl != null) {
			// Replaces any pending callback, which is then never called. The callback is stored
			// before the snapshot starts, so a fast reply still finds it. When released, the
			// callback is neither stored nor called.
			screenShotCallback = callback;
			takeSnapshot(mainHandler, config);
		}
	}

	public void setOnMapLoadedListener(OnMapLoadedCallback callback) {
		if (impl != null) {
			impl.setOnMapLoadedListener(callback);
		}
	}

}
