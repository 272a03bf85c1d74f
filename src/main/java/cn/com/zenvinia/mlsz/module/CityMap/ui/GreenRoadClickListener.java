/*
 * When the row is clicked, passes only the boutique id of the row's bean, not the bean itself, to
 * the adapter's selectListener. The listener is read at click time.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMap$BoutiqueGreenRoadBean;

final  class GreenRoadClickListener implements View.OnClickListener {
  private final GreenRoadAdapter adapter;
  private final CloudMap$BoutiqueGreenRoadBean bean;

  GreenRoadClickListener(GreenRoadAdapter adapter, CloudMap$BoutiqueGreenRoadBean greenRoadBean) {
    this.adapter=adapter;
    this.bean=greenRoadBean;
  }

  @Override public void onClick(View view) {
    adapter.selectListener.onBoutiqueSelected(bean.getBoutiqueId());
  }
}
