/*
 * Receives the place-search reply, hands its places to the activity's result adapter, and then
 * attaches that adapter to the result list.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * Shows the places found; a failed search leaves the list as it is.
 */
final class PoiResultListener implements OnGetPoiSearchResultListener {
    final SearchLocationActivity activity;

    PoiResultListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Attaching the adapter here, after its items are set, puts the result list on this
        // adapter with the new places.
        activity.searchResultAdapter.setItems(result.getAllPoi());
        activity.searchResultList.setAdapter(activity.searchResultAdapter);
    }
}
