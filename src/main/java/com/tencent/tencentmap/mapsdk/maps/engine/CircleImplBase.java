/*
 * Abstract contract for circle operations. After addCircle, every call names its circle by a
 * string id. The constructor and methods are package-private, so only classes in this package can
 * implement or call them.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public abstract class CircleImplBase {
	CircleImplBase() {
	}

	/**
	 * Receives the controller so the returned Circle can route its own changes back.
	 */
	abstract Circle addCircle(CircleOptions paramCircleOptions,CircleController circleBoard);
	abstract void removeCircle(String paramString);
	abstract void setCircleRadius(String paramString, double paramDouble);
	abstract void setCircleStrokeWidth(String paramString, float paramFloat);
	abstract void setCircleStrokeColor(String paramString, int paramInt);
	abstract void setCircleCenter(String paramString, LatLng paramLatLng);
	abstract void setCircleVisible(String paramString, boolean paramBoolean);
	abstract void clear();
	abstract void setCircleZIndex(String paramString, float paramFloat);
	abstract void setCircleFillColor(String paramString, int paramInt);
}
