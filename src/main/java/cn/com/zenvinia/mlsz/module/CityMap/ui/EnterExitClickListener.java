/*
 * Forwards a click on one enter/exit row to the owning adapter's select listener, passing along
 * the point bean captured when that row was bound.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMap$EnterExitPointBean;

final  class EnterExitClickListener implements View.OnClickListener {
  private final EnterExitPointAdapter adapter;
  private final CloudMap$EnterExitPointBean bean;

  EnterExitClickListener(EnterExitPointAdapter adapter, CloudMap$EnterExitPointBean greenRoadBean) {
    this.adapter=adapter;
    this.bean=greenRoadBean;
  }

  @Override public void onClick(View view) {
    adapter.selectListener.onPointSelected(bean);
  }
}
