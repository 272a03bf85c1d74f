/*
 * Moves a target between two map points over time, interpolating x and y linearly between copies
 * of the start and end points.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

public class PointAnimation extends AnimationBase2 {

  private GeoPoint start = null;
  private GeoPoint end = null;
  private boolean endLocked = false;

  /**
   * A non-null point fixes the end, and later setEndpoints calls keep it.
   */
  public PointAnimation(GeoPoint endLockedPoint) {
    if (endLockedPoint != null) {
      end = new GeoPoint(endLockedPoint.getX(), endLockedPoint.getY());
      endLocked = true;
    }//构造方法
  }

  @Override
  protected void onAnimationUpdate(float normalizedTime, Interpolator interpolator) {
    // Nothing happens until both points are known; start (0,0), end (100,40) and interpolated 0.25
    // give moveTo(25, 10).
    if (end != null && start != null) {
      int dx = end.getX() - start.getX();
      int dy = end.getY() - start.getY();
      float f = interpolator.getInterpolation(normalizedTime);
      int x = (int) (dx * f) + start.getX();
      int y = (int) (dy * f) + start.getY();
      if (target != null) {
        target.moveTo(x, y);
      }
    }
  }

  @Override
  public boolean setEndpoints(GeoPoint start, GeoPoint end) {
    // The base result gates the update; when it is false, neither point is stored.
    if (!super.setEndpoints(null, null)) {
      return false;
    }
    if (start != null) {
      this.start = new GeoPoint(start.getX(), start.getY());
    }
    // A locked end point given to the constructor is not replaced.
    if (endLocked == false && end != null) {
      this.end = new GeoPoint(end.getX(), end.getY());
    }
    return true;
  }

}
