/*
 * Click handler that finishes the park map activity, closing that screen when the bound view is
 * tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class MapParkCloseListener implements View.OnClickListener {
  private final MapParkActivity activity;

  MapParkCloseListener(MapParkActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
