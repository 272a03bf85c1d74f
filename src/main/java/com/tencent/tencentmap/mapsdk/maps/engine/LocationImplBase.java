/*
 * Abstract, package-private contract for location tracking: a LocationSource, activation state and
 * the last known Location.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;

public abstract class LocationImplBase {
	LocationImplBase() {
	}

	abstract void setLocationSource(LocationSource paramLocationSource);
	abstract boolean isEnabled();
	abstract void activate();
	abstract void deactivate();
	abstract boolean isLocating();
	abstract Location getLastLocation();
}
