/*
 * Row click listener that holds its adapter and one search result; its onClick body is empty, so a
 * tap does nothing.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

final class SearchResultClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final CloudSearch$SearchResultData data;

    SearchResultClickListener(SearchResultAdapter adapter, CloudSearch$SearchResultData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
    }

}
