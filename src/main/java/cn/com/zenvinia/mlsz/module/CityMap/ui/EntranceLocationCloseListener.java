/*
 * Click handler that finishes the given entrance location activity, closing that screen when the
 * bound view is tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class EntranceLocationCloseListener implements View.OnClickListener {
  private final EntranceLocationActivity activity;

  EntranceLocationCloseListener(EntranceLocationActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
