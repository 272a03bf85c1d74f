/*
 * Draws the device position as a centered icon marker plus a translucent accuracy circle, fed by a
 * pluggable LocationSource. activate() needs a source set first; it builds one
 * OnLocationChangedListener and registers it with that source. Each fix then refreshes the cached
 * lastLocation, redraws the marker and circle, and notifies the optional
 * OnMyLocationChangeListener. deactivate() removes both overlays and, if active, unregisters and
 * drops the source, so setLocationSource must be called again before the next activate().
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.LocationSource.OnLocationChangedListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap.OnMyLocationChangeListener;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class MyLocationController extends LocationImplBase {

	/**
	 * Set in the constructor and nulled by destroy(). updateLocation dereferences both, which is
	 * why destroy() deactivates first.
	 */
	private MarkerDelegate markerDelegate = null;
	private CircleController circleController = null;
	private OnLocationChangedListener locationListener = null;
	private LocationSource locationSource = null;
	/**
	 * True between a successful activate() and the next deactivate(). It keeps the listener from
	 * being registered twice and is what isLocating reports.
	 */
	private boolean activated = false;
	private Marker locationMarker = null;
	private Circle accuracyCircle = null;

	OnMyLocationChangeListener myLocationChangeListener = null;
	/**
	 * Alpha 0x66 out of 0xFF makes the fill about 40% opaque.
	 */
	private int accuracyFillColor = Color.argb(0x66, 0x00, 0xA3, 0xFF);// light
																		// blue
	Location lastLocation = null;

	public MyLocationController(MarkerDelegate markerDelegate,
			CircleController circleController, Context context) {
		this.markerDelegate = markerDelegate;
		this.circleController = circleController;
		Class<Hack> hack = Hack.class;
	}

	public void destroy() {
		deactivate();
		markerDelegate = null;
		circleController = null;
	}

	@Override
	boolean activate() {
		// Without a source there is nothing to listen to, so activation returns false and the
		// activated flag stays unchanged.
		if (locationSource == null) {
			return false;
		}

		if (locationListener == null) {
			locationListener = createLocationListener();
		}
		// These overlays are only shown again if they still exist; otherwise updateLocation
		// creates them on the next fix.
		if (null != locationMarker) {
			locationMarker.setVisible(true);
		}
		if (null != accuracyCircle) {
			accuracyCircle.setVisible(true);
		}
		if (!activated) {
			activated = true;
			locationSource.activate(locationListener);
		}
		return true;
	}

	@Override
	void deactivate() {
		if (null != locationMarker) {
			locationMarker.setVisible(false);
			locationMarker.remove();
			locationMarker = null;
		}
		if (null != accuracyCircle) {
			accuracyCircle.setVisible(false);
			accuracyCircle.remove();
			accuracyCircle = null;
		}
		if (activated) {
			activated = false;
			locationListener = null;
			if (locationSource != null) {
				// Hands the source a null listener before deactivating and dropping it, replacing
				// the one this object registered.
				locationSource.activate(null);
				locationSource.deactivate();
				locationSource = null;
			}
		}
	}

	@Override
	void setLocationSource(LocationSource locationSource) {
		// When the source is swapped while active, the old source is detached and deactivated,
		// then the new one gets the existing listener. Example: active with A,
		// setLocationSource(B) runs A.activate(null), A.deactivate(), then B.activate(listener).
		// Passing the same source again skips the teardown and simply re-registers it.
		if (activated && this.locationSource != null
				&& this.locationSource != locationSource) {
			this.locationSource.activate(null);
			this.locationSource.deactivate();
		}
		this.locationSource = locationSource;
		if (activated && locationSource != null) {
			this.locationSource.activate(locationListener);
		}
	}

	private void updateLocation(Location location) {
		if (location == null) {
			return;
		}

		// accuracy circle.
		LatLng accuracyCenter = new LatLng(location.getLatitude(),
				location.getLongitude());
		if (null == accuracyCircle) {
			CircleOptions options = new CircleOptions();
			// The radius of 1.0 is replaced just below by the fix's accuracy. Stroke color 0 has
			// zero alpha, so no outline is drawn.
			options.radius(1.0).fillColor(accuracyFillColor).strokeColor(0);
			// add.
			accuracyCircle = circleController.addCircle(options);
		}
		accuracyCircle.setCenter(accuracyCenter);
		// The accuracy in meters goes straight to setRadius, so a fix with accuracy 25 gives a
		// radius of 25.
		accuracyCircle.setRadius(location.getAccuracy());

		// locate icon.
		if (null == locationMarker) {
			// first location: create the marker
			MarkerOptions options = new MarkerOptions();
			options.anchor(0.5f, 0.5f); // use the center as anchor.
			options.position(new LatLng(location.getLatitude(), location
					.getLongitude()));

			options.icon(BitmapDescriptorFactory
					.fromAsset(AssetLoader.LOCATION_ICON));

			options.infoWindowEnable(false);
			// The same delegate serves as both the call target and the delegate argument.
			locationMarker = markerDelegate.addMarker(options, markerDelegate);
		} else {
			locationMarker.setPosition(new LatLng(location.getLatitude(),
					location.getLongitude()));
		}
		locationMarker.setPosition(accuracyCenter);

	}

	private OnLocationChangedListener createLocationListener() {
		return new OnLocationChangedListener() {
			public void onLocationChanged(Location location) {
				if (location == null) {
					return;
				}
				// The first fix is copied whole. Later fixes overwrite every field of the cached
				// copy.
				if (lastLocation == null) {
					lastLocation = new Location(location);
				} else {
					lastLocation.set(location);
				}

				updateLocation(location);

				if (myLocationChangeListener != null) {
					myLocationChangeListener.onMyLocationChange(location);
				}

			}

		};
	}

	@Override
	Location getLastLocation() {
		// Returns a fresh copy, so changes by a caller never reach the cached fix, which later
		// fixes overwrite in place.
		return (lastLocation == null) ? null : new Location(lastLocation);
	}

	@Override
	boolean isLocating() {
		return activated;
	}

	public void setOnMyLocationChangeListener(
			OnMyLocationChangeListener listener) {
		// It may be replaced or cleared with null at any time; it is read on every fix.
		myLocationChangeListener = listener;
	}

}
