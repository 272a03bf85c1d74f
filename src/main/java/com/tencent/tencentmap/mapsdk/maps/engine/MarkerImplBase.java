/*
 * Abstract, package-private contract for marker operations. addMarker creates a Marker tied to a
 * MarkerDelegate. Most other calls name a single marker by its string id and either change one
 * property or read one back. setInfoWindowAdapter and setOnMarkerDragListener take no id, and
 * clear also takes none.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.InfoWindowAdapter;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMarkerDragListener;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public abstract class MarkerImplBase {
	MarkerImplBase() {
	}

	/**
	 * Receives the MarkerDelegate so the returned Marker can route its own changes back.
	 */
	abstract Marker addMarker(MarkerOptions markerOptions, MarkerDelegate markerBoard);
	abstract void setInfoWindowAdapter(InfoWindowAdapter iwAdapter);
	abstract void removeMarker(String paramString);
	abstract void setOnMarkerDragListener(OnMarkerDragListener listener);
	abstract void setMarkerRotation(String paramString, float paramFloat);
	/**
	 * The anchor is given as two floats in one call.
	 */
	abstract void setMarkerAnchor(String paramString, float paramFloat1,float paramFloat2);
	abstract void setMarkerAnimation(String paramString, Animation paramAnimation);	
	abstract void setMarkerIcon(String paramString, BitmapDescriptor bitmapDescriptor);
	abstract void setAnimationListener(String paramString,AnimationListener paramAnimationListener);
	/**
	 * Applies a whole MarkerOptions to an existing id instead of one property.
	 */
	abstract void updateMarker(String paramString, MarkerOptions paramMarkerOptions);
	abstract void setMarkerPosition(String paramString, LatLng paramLatLng);
	abstract void setMarkerTitle(String paramString1, String paramString2);
	abstract void setMarkerVisible(String paramString, boolean paramBoolean);
	/**
	 * Sets draggable and flat together, while setMarkerDraggable and setMarkerFlat each set one of
	 * them.
	 */
	abstract void setMarkerFlags(String paramString, boolean draggable, boolean flat);
	abstract void setMarkerAlpha(String paramString, float paramFloat);
	/**
	 * Returns a single MarkerInfo and takes no id.
	 */
	abstract MarkerInfo getMarkers();
	abstract LatLng getMarkerPosition(String paramString);
	abstract void setMarkerSnippet(String paramString1,String paramString2);
	abstract void setMarkerDraggable(String paramString, boolean paramBoolean);
	abstract void setMarkerFlat(String paramString, boolean paramBoolean);
	abstract void setMarkerZIndex(String paramString, float paramFloat);
	/**
	 * Each query from here down to getMarkerAlpha reads one property of the marker with the given
	 * id.
	 */
	abstract boolean isMarkerVisible(String paramString);
	abstract boolean isMarkerClickable(String paramString);
	abstract boolean isMarkerDraggable(String paramString);
	abstract float getMarkerRotation(String paramString);
	abstract boolean isInfoWindowShown(String paramString);
	/**
	 * Asks by id whether a marker was removed, so callers may pass ids that no longer exist.
	 */
	abstract boolean isMarkerRemoved(String paramString);
	abstract float getMarkerAlpha(String paramString);
	/**
	 * Takes no id.
	 */
	abstract void clear();
}
