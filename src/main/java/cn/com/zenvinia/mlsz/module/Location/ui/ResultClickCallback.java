/*
 * Receives the search result whose row the user tapped.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

public interface ResultClickCallback {
    void onResultClick(CloudSearch$SearchResultData item);
}
