/*
 * Row click listener that holds one park bean and, when tapped, passes it to the adapter's
 * ParkEntranceListener.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;

final class ParkSearchClickListener implements View.OnClickListener {

    final ParkSearchAdapter adapter;
    final CityPark$DetailsBean bean;

    ParkSearchClickListener(ParkSearchAdapter adapter, CityPark$DetailsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time, so setting it after rows are bound still takes effect.
        if (adapter.listener != null)
            adapter.listener.onSelected(bean);
    }

}
