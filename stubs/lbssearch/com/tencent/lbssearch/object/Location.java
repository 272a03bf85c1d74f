package com.tencent.lbssearch.object;

/**
 * Stand-in for the Tencent LBS search SDK's Location (outside code that no registry serves): a
 * point in degrees, set fluently.
 */
public class Location {
    public float lat;
    public float lng;

    public Location lat(float lat) {
        this.lat = lat;
        return this;
    }

    public Location lng(float lng) {
        this.lng = lng;
        return this;
    }
}
