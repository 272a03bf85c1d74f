package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's TencentLocation (outside code that no registry serves):
 * one position fix with its address.
 */
public interface TencentLocation {
    /** The error code of a good fix, as passed to onLocationChanged. */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getAddress();
}
