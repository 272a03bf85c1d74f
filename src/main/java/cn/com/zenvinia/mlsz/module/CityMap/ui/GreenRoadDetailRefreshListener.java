/*
 * Forwards each vertical scroll offset from the scroll view to the detail activity's title bar
 * through its onScroll method.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import com.handmark.pulltorefresh.internal.ScrollViewListener;

final class GreenRoadDetailRefreshListener implements ScrollViewListener {
  private final GreenRoadSelectDetailActivity activity;

  GreenRoadDetailRefreshListener(GreenRoadSelectDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollYChanged(int y) {
    activity.mTitleBar.onScroll(y);
  }

}
