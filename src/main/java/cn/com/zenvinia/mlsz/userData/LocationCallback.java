package cn.com.zenvinia.mlsz.userData;

import com.tencent.map.geolocation.TencentLocation;

/**
 * Told of each location fix by LocationHelper.
 */
public interface LocationCallback {
    void onLocationUpdated(TencentLocation location);
}
