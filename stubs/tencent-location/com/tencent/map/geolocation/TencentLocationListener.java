package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK's TencentLocationListener (outside code that no registry
 * serves): receives fixes (error is {@link TencentLocation#ERROR_OK} for a good one) and status
 * changes of the location sources.
 */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
