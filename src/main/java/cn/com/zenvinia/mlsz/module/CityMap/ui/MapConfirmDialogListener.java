/*
 * Handles both buttons of the map activity's confirm dialog. Each button hides the dialog first,
 * and confirming then opens the feedback screen.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.mlsz.module.Setting.ui.FeedBackActivity;

final class MapConfirmDialogListener implements ConfirmListener {
  private final MapFragmentActivity activity;

  MapConfirmDialogListener(MapFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.hideConfirmDialog();
    // The activity serves as the context for this explicit intent.
    Intent intent=new Intent(activity, FeedBackActivity.class);
    activity.startActivity(intent);
  }

  @Override public void onCancel() {
    activity.hideConfirmDialog();
  }
}
