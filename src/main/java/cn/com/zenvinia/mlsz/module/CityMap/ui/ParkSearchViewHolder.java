package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.TextView;

/**
 * Caches one result row's text views for reuse.
 */
final class ParkSearchViewHolder {

    final ParkSearchAdapter adapter;

    public TextView nameView, addressView;

    ParkSearchViewHolder(ParkSearchAdapter adapter) {
        this.adapter = adapter;
    }

}
