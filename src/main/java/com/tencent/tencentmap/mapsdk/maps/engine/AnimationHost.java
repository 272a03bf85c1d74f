/*
 * Supplies animations with zoom limits, starting camera state and a way to post callback tasks.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public interface AnimationHost {

  float getMaxScale();

  float getMinZoom();

  int getMaxZoom();

  GeoPoint getStartPoint();

  float getStartRotation();

  float getStartTilt();

  GeoPoint getAltPoint();

  void post(Runnable task);
}
