/*
 * Keeps at most one heat overlay for each delegate. Adding removes the previous layer by id,
 * builds a new layer at the lowest z-index, prepares it and adds it to the view. The returned
 * HeatOverlay holds this delegate so it can be removed later.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions;

public class HeatOverlayDelegate {
	private GlContext mapView = null;
	private HeatOverlayLayer heatOverlay = null;

	public HeatOverlayDelegate(View mapView) {
		// The View must be a GlContext, or this cast throws.
		this.mapView = (GlContext) mapView;
	}

	public HeatOverlay addHeatOverlay(HeatOverlayOptions options) {
		if (mapView != null) {

			// only one heat overlay is kept; the previous one is removed
			if (heatOverlay != null) {
				removeHeatOverlay(heatOverlay.getId());
			}

			heatOverlay = new HeatOverlayLayer(mapView, options);
			// Negative infinity is the lowest z-index a float can hold.
			heatOverlay.setZIndex(Float.NEGATIVE_INFINITY);

			heatOverlay.prepare();

			boolean result = mapView.addOverlay(heatOverlay);
			if (result) {
				mapView.getRenderer().requestRender();
				// Returns a wrapper holding the layer, this delegate and the layer's id.
				return new HeatOverlay(heatOverlay, this, heatOverlay.getId());
			}
		}
		// Null when no view is held or the view refused the layer.
		return null;

	}

	public void removeHeatOverlay(String objectId) {
		if (mapView != null) {
			// A render is requested whether or not the id was found.
			mapView.removeOverlay(objectId, true);
			mapView.getRenderer().requestRender();
		}
	}

}
