/*
 * Click handler that finishes the park detail activity, closing that screen when the bound view is
 * tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class MapParkDetailCloseListener implements View.OnClickListener {
  private final MapParkDetailActivity activity;

  MapParkDetailCloseListener(MapParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
