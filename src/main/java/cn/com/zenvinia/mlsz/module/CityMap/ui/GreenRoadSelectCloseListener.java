/*
 * Click handler that finishes the green-road selection activity, closing that screen when its
 * bound view is tapped.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class GreenRoadSelectCloseListener implements View.OnClickListener {
  private final GreenRoadSelectActivity activity;

  GreenRoadSelectCloseListener(GreenRoadSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
