/*
 * Abstract, package-private contract for polygons. After addPolygon returns a Polygon tied to a
 * PolygonController, each call names its polygon by string id and sets one property.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

public abstract class PolygonImplBase {
	PolygonImplBase() {
	}

	abstract Polygon addPolygon(PolygonOptions polygonOptions, PolygonController polygonBoard);
	abstract void removePolygon(String paramString);
	abstract void setPolygonStrokeWidth(String paramString, float paramFloat);
	abstract void setPolygonStrokeColor(String paramString, int paramInt);
	/**
	 * Takes the whole list of points in one call.
	 */
	abstract void setPolygonPoints(String paramString, List<LatLng> latLngs);
	abstract void setPolygonVisible(String paramString, boolean paramBoolean);
	abstract void setPolygonZIndex(String paramString, float paramFloat);
	abstract void setPolygonFillColor(String paramString, int paramInt);
	/**
	 * Takes no id.
	 */
	abstract void clear();
}
