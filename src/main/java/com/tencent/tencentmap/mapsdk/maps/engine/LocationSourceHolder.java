/*
 * Forwards location calls to a LocationImplBase. Once release() clears that reference, each call
 * does nothing: getLocation returns null and isActivated returns false.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.location.Location;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;

public class LocationSourceHolder {

	LocationImplBase locationImpl = null;

	public LocationSourceHolder(LocationImplBase locationImpl) {
		this.locationImpl = locationImpl;
		Class<Hack> hack = Hack.class;
	}

	/**
	 * Only drops this holder's reference and does not call deactivate(), so call deactivate()
	 * first if locating should stop.
	 */
	public void release() {
		if (locationImpl != null)
			locationImpl = null;
	}

	public final Location getLocation() {
		return locationImpl != null ? locationImpl.getLastLocation() : null;
	}

	public final void setLocationSource(LocationSource locationSource) {
		if (locationImpl != null)
			locationImpl.setLocationSource(locationSource);
	}

	public void activate() {
		if (locationImpl != null)
			locationImpl.activate();
	}

	public void deactivate() {
		if (locationImpl != null)
			locationImpl.deactivate();
	}

	public boolean isActivated() {
		return locationImpl != null ? locationImpl.isLocating() : false;
	}

}
