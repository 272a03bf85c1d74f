/*
 * Forwards a click on a park entrance row to the adapter's selectListener, passing the entrance
 * bean captured when that row was bound.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceBean;

final  class ParkEntranceClickListener implements View.OnClickListener {
  private final ParkEntranceAdapter adapter;
  private final CityPark$EntranceBean bean;

  ParkEntranceClickListener(ParkEntranceAdapter adapter, CityPark$EntranceBean greenRoadBean) {
    this.adapter=adapter;
    this.bean=greenRoadBean;
  }

  @Override public void onClick(View view) {
    adapter.selectListener.onEntranceSelected(bean);
  }
}
