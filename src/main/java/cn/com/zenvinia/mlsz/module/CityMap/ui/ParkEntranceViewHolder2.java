package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.widget.TextView;

/**
 * Caches one entrance row's text views for reuse.
 */
final class ParkEntranceViewHolder2 {

    final ParkEntranceAdapter2 adapter;

    public TextView nameView, addressView;

    ParkEntranceViewHolder2(ParkEntranceAdapter2 adapter) {
        this.adapter = adapter;
    }

}
