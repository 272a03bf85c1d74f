/*
 * Click handler that finishes the other-map search activity, closing that screen when the bound
 * view is tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class OtherMapSearchCloseListener implements View.OnClickListener {
  private final OtherMapSearchActivity activity;

  OtherMapSearchCloseListener(OtherMapSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
