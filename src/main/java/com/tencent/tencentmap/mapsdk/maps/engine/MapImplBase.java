/*
 * Abstract engine contract that MapProxy forwards its calls to. It covers camera moves and
 * animation, listeners, map type and layers, the host lifecycle, zoom and distance measures,
 * gestures and snapshots. The constructor and methods are package-private, so only classes in this
 * package can implement them.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.CancelableCallback;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCameraChangeListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnCompassClickedListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnInfoWindowClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapLoadedCallback;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMapLongClickListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

public abstract class MapImplBase {
	MapImplBase() {
	}

	/**
	 * Returns an int; MapProxy reports -1 instead when detached.
	 */
	abstract int addTileLayer(byte[] data, String url);

	abstract void setCameraPosition(LatLng latLng, float zoom, float tilt,
			boolean defaultAnim);

	/**
	 * Same as setCameraPosition, but it also takes a rotation.
	 */
	abstract void setCameraPositionWithRotation(LatLng latLng, float zoom,
			float tilt, float rotate, boolean defaultAnim);

	abstract void animateCameraPosition(LatLng latLng, float zoom, float tilt,
			float rotate, boolean defaultAnim);

	abstract void stopAnimation();

	abstract void moveCamera(CameraUpdate update);

	/**
	 * Takes a duration and a CancelableCallback, unlike moveCamera.
	 */
	abstract void animateCamera(CameraUpdate update, long time,
			CancelableCallback callback);

	abstract CameraPosition getCameraPosition();

	abstract void setOnMarkerClickListener(OnMarkerClickListener listener);

	abstract void setOnCameraChangeListener(OnCameraChangeListener listener);

	abstract void setOnMapClickListener(OnMapClickListener listener);

	abstract void setOnMapLongClickListener(OnMapLongClickListener listener);

	abstract void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

	abstract void setOnCompassClickListener(OnCompassClickedListener listener);

	abstract void setMapType(int type);

	abstract int getMapType();

	abstract void setTrafficEnabled(boolean enable);

	abstract boolean isLayerEnabled();

	/**
	 * The six lifecycle methods through onLowMemory are forwarded one to one by MapProxy.
	 */
	abstract void onStart();

	abstract void onStop();

	abstract void onPause();

	abstract void onResume();

	abstract void onDestroy();

	abstract void onLowMemory();

	/**
	 * The result goes to the given Handler; MapProxy's handler acts only on message what 0
	 * carrying a Bitmap in obj.
	 */
	abstract void takeSnapshot(Handler handler, Bitmap.Config config);

	abstract void setZoomLevel(int duration, float level);

	abstract float getMinZoomLevel();

	abstract float getMaxZoomLevel();

	abstract float getScaleOfLevel(int level);

	abstract void setMapStyle(int style);

	abstract void setIndoorEnabled(boolean enable);

	abstract void setAnimationDuration(int time);

	abstract void setMapPadding(int padding);

	abstract String getCoordinateText(LatLng latLng);

	abstract void setGestureListener(TencentMapGestureListener listener);

	abstract void setRotateEnabled(boolean enable);

	abstract void setMapMode(int mode);

	/**
	 * MapProxy passes its seven arguments through in the same order and returns 0 when detached.
	 */
	abstract float measureRegion(int centerX, int centerY, int ne, int N,
			LatLng latLng1, LatLng latLng2, LatLng latLng3);

	/**
	 * MapProxy passes its four arguments through in order and returns 0 when detached.
	 */
	abstract float calculateBoundsZoom(LatLngBounds bounds, float coverOffset,
			int center,boolean defaultAnim);

	/**
	 * MapProxy passes its six arguments through in order and returns 0 when detached.
	 */
	abstract float calculateZoomLevel(LatLng NECorner, LatLng leftBottom,
			float NESurfaceHeight, float zoomAmount, int scaleControlHeight,
			boolean disablePreview);

	/**
	 * MapProxy returns -1 instead when detached.
	 */
	abstract float getDistance(LatLng latlng1, LatLng latlng2);

	/**
	 * Each of the three gesture methods takes a pair of float deltas.
	 */
	abstract void scrollMap(float dx, float dy);

	abstract void rotateMap(float dx, float dy);

	abstract void tiltMap(float dx, float dy);

	abstract void setOnMapLoadedListener(OnMapLoadedCallback callback);

	/**
	 * MapProxy returns an empty string instead when detached.
	 */
	abstract String getVersion();
}
