/*
 * Forwards marker operations, each keyed by a marker id string, to a MarkerImplBase. Every method
 * checks the implementation reference first, so nothing throws after release(). After release,
 * setters do nothing and getters return null, false or 0f. addMarker also passes a MarkerDelegate
 * through to the implementation, and MyLocationController passes this same delegate there.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.InfoWindowAdapter;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerDragListener;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class MarkerDelegate {

	/**
	 * Set in the constructor and cleared by release(); while it is null, every method below skips
	 * the forwarding call.
	 */
	private MarkerImplBase markerImpl = null;

	public MarkerDelegate(MarkerImplBase markerImpl) {
		this.markerImpl = markerImpl;
		Class<Hack> hack = Hack.class;
	}

	/**
	 * Drops the reference without calling clear() on the implementation, so any markers it holds
	 * are left to it.
	 */
	public void release() {
		if (markerImpl != null)
			markerImpl = null;
	}

	/**
	 * Returns null once released, so callers that keep the result must handle a missing marker;
	 * the delegate argument is handed through unchanged.
	 */
	public final Marker addMarker(MarkerOptions options, MarkerDelegate delegate) {
		return markerImpl != null ? markerImpl.addMarker(options, delegate)
				: null;
	}

	public final void hideInfoWindow(String id) {
		if (markerImpl != null)
			markerImpl.removeMarker(id);
	}

	public final void setAnchor(String id, float anchorU, float anchorV) {
		if (markerImpl != null)
			markerImpl.setMarkerAnchor(id, anchorU, anchorV);
	}

	public final void setDraggable(String id, boolean draggable) {
		if (markerImpl != null)
			markerImpl.setMarkerDraggable(id, draggable);
	}

	public final void setIcon(String id, BitmapDescriptor icon) {
		if (markerImpl != null)
			markerImpl.setMarkerIcon(id, icon);
	}

	public final void setPosition(String id, LatLng position) {
		if (markerImpl != null)
			markerImpl.setMarkerPosition(id, position);
	}

	public final void setTitle(String id, String title) {
		if (markerImpl != null)
			markerImpl.setMarkerTitle(id, title);
	}

	public final LatLng getPosition(String id) {

		return markerImpl != null ? markerImpl.getMarkerPosition(id) : null;
	}

	public final void setSnippet(String id, String snippet) {
		if (markerImpl != null)
			markerImpl.setMarkerSnippet(id, snippet);
	}

	public final void setFlat(String id, boolean flat) {
		if (markerImpl != null)
			markerImpl.setMarkerFlat(id, flat);
	}

	public final void clearAnimation(String id) {
		if (markerImpl != null)
			markerImpl.clearMarkerAnimation(id);
	}

	public final void showInfoWindow(String id) {
		if (markerImpl != null)
			markerImpl.showMarkerInfoWindow(id);
	}

	public final boolean isInfoWindowShown(String id) {
		return markerImpl != null ? markerImpl.isMarkerInfoWindowShown(id)
				: false;
	}

	public final void clear() {
		if (markerImpl != null)
			markerImpl.clear();
	}

	public final void setInfoWindowAdapter(InfoWindowAdapter mAdapter) {
		if (markerImpl != null)
			markerImpl.setInfoWindowAdapter(mAdapter);
	}

	/**
	 * Returns whatever the implementation's getMarkers yields, or null once released.
	 */
	public final MarkerInfo getMarkerInfo() {
		return markerImpl == null ? null : markerImpl.getMarkers();
	}

	public final void setOnMarkerDragListener(
			OnMarkerDragListener dragListener) {
		if (markerImpl != null)
			markerImpl.setOnMarkerDragListener(dragListener);
	}

	public final void setRotation(String id, float rotation) {
		if (markerImpl != null)
			markerImpl.setMarkerRotation(id, rotation);
	}

	/**
	 * Returns 0f once released, which callers cannot tell apart from a real rotation of zero.
	 */
	public final float getRotation(String id) {

		return markerImpl != null ? markerImpl.getMarkerRotation(id) : 0f;
	}

	/**
	 * Maps onto setMarkerFlags, passing enabled and reset in the same order.
	 */
	public final void setAnimationState(String id, boolean enabled, boolean reset) {
		if (markerImpl != null)
			markerImpl.setMarkerFlags(id, enabled, reset);
	}

	public void setAnimation(String markerId, Animation animation) {

		if (markerImpl != null)
			markerImpl.setMarkerAnimation(markerId, animation);
	}

	public boolean isDraggable(String markerId) {

		return markerImpl != null ? markerImpl.isMarkerDraggable(markerId)
				: false;
	}

	public void setAnimationListener(String markerId, AnimationListener listener) {
		if (markerImpl != null)
			markerImpl.setAnimationListener(markerId, listener);
	}

	public void setAlpha(String markerId, float alpha) {
		if (markerImpl != null)
			markerImpl.setMarkerAlpha(markerId, alpha);
	}

	public void setInfoWindowEnabled(String markerId, boolean enbaled) {
		if (markerImpl != null)
			markerImpl.setMarkerInfoWindowEnabled(markerId, enbaled);
	}

	public boolean isFlat(String markerId) {

		return markerImpl != null ? markerImpl.isMarkerFlat(markerId) : false;
	}

	/**
	 * Pushes a whole MarkerOptions for an existing id through updateMarker, unlike the
	 * single-property setters above.
	 */
	public void updateOptions(String id, MarkerOptions options) {
		if (markerImpl != null)
			markerImpl.updateMarker(id, options);
	}

	public void setZIndex(String id, float zIndex) {
		if (markerImpl != null)
			markerImpl.setMarkerZIndex(id, zIndex);
	}

	/**
	 * Like getRotation, this falls back to 0f when no implementation is held.
	 */
	public float getZIndex(String id) {
		return markerImpl != null ? markerImpl.getMarkerZIndex(id) : 0f;
	}
}
