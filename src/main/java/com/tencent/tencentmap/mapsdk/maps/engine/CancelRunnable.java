/*
 * Runs through the host when notifyStart posts it, and calls the callback's onCancel if one is
 * still set.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

class CancelRunnable implements Runnable {
    CancelRunnable(CameraAnimation cameraAnimation) {
        camera = cameraAnimation;
    }

    @Override
    public void run() {
        if (camera.callback != null) {
            camera.callback.onCancel();
        }
    }

    final CameraAnimation camera;
}
