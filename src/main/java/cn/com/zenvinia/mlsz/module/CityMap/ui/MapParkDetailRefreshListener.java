/*
 * Passes each vertical scroll offset from the scroll view to the park detail activity's title bar
 * through onScroll.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import com.handmark.pulltorefresh.internal.ScrollViewListener;

final class MapParkDetailRefreshListener implements ScrollViewListener {
  private final MapParkDetailActivity activity;

  MapParkDetailRefreshListener(MapParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollYChanged(int y) {
    activity.titleBar.onScroll(y);
  }

}
