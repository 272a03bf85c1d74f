package cn.com.zenvinia.mlsz.module.Search.ui;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Shows the address found for the chosen point, and that point's coordinates. A failed lookup
 * leaves the texts as they are.
 */
final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final MapViewActivity activity;

    GeoCodeResultListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        activity.addressText.setText(result.getAddress());
        LatLng location = result.getLocation();
        if (location != null) {
            activity.lngText.setText(String.valueOf(location.longitude));
            activity.latText.setText(String.valueOf(location.latitude));
        }
    }
}
