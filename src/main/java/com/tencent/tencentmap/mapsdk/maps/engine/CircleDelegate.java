/*
 * Bridges circle operations from the public model to a GL map view. Each circle becomes a
 * CircleOverlay added to the view, and later calls find it again by the string id the overlay
 * reports. Each setter except z-index checks that the view is still held, changes the overlay
 * while holding the view's overlayLock, then asks the renderer to redraw after the lock is
 * released. The constructor registers this delegate as the event filter for circle overlays. After
 * dispose the view reference is null, so later calls do nothing and addCircle returns null.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CircleDelegate extends CircleImplBase implements EventFilter {
	/**
	 * Null after dispose; every operation tests it before touching the view.
	 */
	private GlContext mapView = null;

	public CircleDelegate(View mapView) {
		// The View passed in must be a GlContext, otherwise this cast throws ClassCastException.
		this.mapView = (GlContext) mapView;
		// only one event filter is registered per overlay class
		if (this.mapView.getEventFilter(CircleOverlay.class) == null)
			this.mapView.setEventFilter(CircleOverlay.class, this);
	}

	public final void dispose() {
		// Removes whichever filter is registered for circle overlays, then drops the view so later
		// calls become no-ops.
		this.mapView.removeEventFilter(CircleOverlay.class);
		this.mapView = null;
	}

	@Override
	public final boolean shouldIntercept(Overlay overlay, boolean paramIsUp,
			GeoPoint geoPoint) {
		// Returns false for every overlay, event direction and point.
		return false;
	}

	@Override
	final Circle addCircle(CircleOptions circleOptions,
			CircleController board) {
		if (this.mapView != null) {
			CircleOverlay circleOverlay = new CircleOverlay(this.mapView);
			// Options are applied and prepare runs before addOverlay, so the overlay is fully set
			// up before the view holds it.
			circleOverlay.setOptions(circleOptions);
			circleOverlay.prepare();
			boolean bool = this.mapView.addOverlay(circleOverlay);
			if (bool) {
				this.mapView.getRenderer().requestRender();
				// The id read from the overlay is the key that every later setter passes to
				// getOverlay.
				Circle circle = new Circle(circleOptions, board,
						circleOverlay.getId());
				// Links the overlay back to its public Circle.
				circleOverlay.setCircle(circle);
				return circle;
			}
		}
		// Null when the delegate was disposed or when the view refused the overlay; in the refused
		// case no render is requested.
		return null;
	}

	@Override
	final void removeCircle(String paramString) {
		if (this.mapView != null) {
			// A render is requested even when the id matched nothing.
			this.mapView.removeOverlay(paramString, true);
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleCenter(String circleId, LatLng paramLatLng) {
		// A null center is ignored entirely, with no redraw.
		if ((this.mapView != null) && (paramLatLng != null)) {
			// Lookup and update happen in one block under overlayLock, so other code that takes
			// the same lock cannot change the overlay between them.
			synchronized (this.mapView.overlayLock) {
				Overlay overlay = this.mapView.getOverlay(circleId);
				// An unknown id returns silently and skips the redraw below.
				if (overlay == null) {
					return;
				}
				// An id that belongs to another overlay type is ignored the same way.
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				// Converts the public LatLng into the engine's Center type before handing it to
				// the overlay.
				Center center = AssetLoader.fromLatLng(paramLatLng);
				((CircleOverlay) overlay).setCenter(center);
			}
			// The redraw is requested only after the lock is released.
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleStrokeColor(String paramString1, int paramInt) {
		// Same lookup, lock and redraw steps as setCircleCenter; the color int is passed through
		// unchanged.
		if (this.mapView != null) {
			synchronized (this.mapView.overlayLock) {
				Overlay  overlay = this.mapView.getOverlay(paramString1);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				((CircleOverlay) overlay).setStrokeColor(paramInt);
			}
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleRadius(String paramString, double paramDouble) {
		// Same pattern; the radius value is passed to the overlay without range checks here.
		if (this.mapView != null) {
			synchronized (this.mapView.overlayLock) {
				Overlay overlay = this.mapView.getOverlay(paramString);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				((CircleOverlay) overlay).setRadius(paramDouble);
			}
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleFillColor(String paramString, int paramInt) {
		// Same pattern for the fill color.
		if (this.mapView != null) {
			synchronized (this.mapView.overlayLock) {
				Overlay overlay = this.mapView.getOverlay(paramString);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				((CircleOverlay) overlay).setFillColor(paramInt);
			}
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleStrokeWidth(String paramString, float paramFloat) {
		// Same pattern for the stroke width.
		if (this.mapView != null) {
			synchronized (this.mapView.overlayLock) {
				Overlay overlay = this.mapView.getOverlay(paramString);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				((CircleOverlay) overlay).setStrokeWidth(paramFloat);
			}
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleVisible(String paramString, boolean visible) {
		// Same pattern; a hidden circle stays registered under its id.
		if (this.mapView != null) {
			synchronized (this.mapView.overlayLock) {
				Overlay overlay = this.mapView.getOverlay(paramString);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof CircleOverlay)) {
					return;
				}
				((CircleOverlay) overlay).setVisible(visible);
			}
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void setCircleZIndex(String paramString, float index) {
		if (this.mapView != null) {
			// Z-index goes through the view, not the overlay, without overlayLock or a circle type
			// check, and a render is requested even for an unknown id.
			this.mapView.setOverlayZIndex(paramString, index);
			this.mapView.getRenderer().requestRender();
			return;
		}
	}

	@Override
	final void clear() {
		if (this.mapView != null) {
			// Removes every circle overlay by class; unlike the other methods, no render is
			// requested here.
			this.mapView.clearOverlays(CircleOverlay.class);
		}
	}
}
