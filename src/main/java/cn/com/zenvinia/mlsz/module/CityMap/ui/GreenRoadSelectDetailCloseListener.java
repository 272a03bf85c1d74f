/*
 * Click handler that finishes the green-road detail activity, so tapping the bound view closes
 * that detail screen.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

/**
 * 精品路线详情返回监听器
 *
 */
final class GreenRoadSelectDetailCloseListener implements View.OnClickListener {
  private final GreenRoadSelectDetailActivity activity;

  GreenRoadSelectDetailCloseListener(GreenRoadSelectDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
