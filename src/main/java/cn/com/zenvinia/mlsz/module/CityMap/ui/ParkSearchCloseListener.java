/*
 * Click handler that finishes the park search activity, closing that screen when the bound view is
 * tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class ParkSearchCloseListener implements View.OnClickListener {
  private final ParkSearchActivity activity;

  ParkSearchCloseListener(ParkSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
