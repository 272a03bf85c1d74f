/*
 * Click handler that finishes the map fragment activity, closing that screen when the bound view
 * is tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class MapCloseListener implements View.OnClickListener {
  private final MapFragmentActivity activity;

  MapCloseListener(MapFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
