package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.TextView;

/**
 * Keeps a search result row's two text views, so SearchResultAdapter can rebind recycled rows
 * without looking the views up again.
 */
final class SearchResultViewHolder {

    final SearchResultAdapter adapter;

    public TextView nameView, addressView;

    SearchResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

}
