/*
 * Runnable that the camera listener posts when a move ends above zoom 13; it makes the fragment's
 * picture button visible.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

final class ShowPicRunnable implements Runnable {
  final CameraChangeListener owner;

  ShowPicRunnable(CameraChangeListener listener) {
    owner = listener;
  }

  @Override public final void run() {
    owner.owner.picShowLayout.setVisibility(View.VISIBLE);
  }
}
