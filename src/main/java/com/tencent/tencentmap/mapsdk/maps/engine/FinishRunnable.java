/*
 * Runs through the host once the animation reaches full progress, and calls the callback's
 * onFinish if one is still set.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

class FinishRunnable implements Runnable {

  FinishRunnable(CameraAnimation cameraAnimation) {
    this.camera = cameraAnimation;
  }

  @Override
  public void run() {
    if (this.camera.callback != null) {
      this.camera.callback.onFinish();
    }
  }

  final CameraAnimation camera;
}
