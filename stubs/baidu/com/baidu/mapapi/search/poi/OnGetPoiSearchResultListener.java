package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK's OnGetPoiSearchResultListener (outside code that no registry
 * serves): receives place search answers.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
