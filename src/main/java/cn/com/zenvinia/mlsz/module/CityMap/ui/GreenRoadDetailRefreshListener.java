package cn.com.zenvinia.mlsz.module.CityMap.ui;

import com.handmark.pulltorefresh.internal.j;

final class GreenRoadDetailRefreshListener implements j {
  private final GreenRoadSelectDetailActivity activity;

  GreenRoadDetailRefreshListener(GreenRoadSelectDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Passes y unchanged to the detail screen's title bar onScroll.
   */
  @Override public void a(int y) {
    activity.titleBar.onScroll(y);
  }

}
