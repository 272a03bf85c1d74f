/*
 * Drives one camera change over time: callers set any mix of translation, zoom, target point,
 * rotation and tilt, give it a host through execute, and then poll isDone once per frame. The
 * first poll reads start values and zoom limits from the host. Each poll turns elapsed time into
 * interpolated progress and updates the outputs that callers read through the getters. Translation
 * and scale come out as steps since the previous poll, while point, rotation and tilt come out as
 * absolute values. At full progress it posts a finish task to the host when a callback is set.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.CancelableCallback;

public class CameraAnimation extends MapAction {

  private final Runnable finishTask;
  private final Runnable cancelTask;
  private AnimationHost host;

  /**
   * Defaults are a 500 ms duration and linear progress; the type goes to MapAction with a null
   * second argument.
   */
  public CameraAnimation(int type) {
    super(type, null);
    finishTask = new FinishRunnable(this);
    cancelTask = new CancelRunnable(this);
    host = null;
    duration = 500L;
    started = false;
    startTime = 0L;
    interpolator = new LinearInterpolator();
    callback = null;
    fromGlobal = false;
    settled = false;
    hasTranslation = false;
    translateX = 0;
    translateY = 0;
    deltaX = 0;
    lastX = 0;
    deltaY = 0;
    lastY = 0;
    hasZoomLevel = false;
    hasZoomDelta = false;
    hasScale = false;
    zoomReached = false;
    zoomLevel = 0.0f;
    zoomDelta = 0.0f;
    scale = 0.0D;
    currentScale = 0.0D;
    scaleRatio = 0.0D;
    lastScale = 1.0D;
    hasAnchor = false;
    anchorX = 0;
    anchorY = 0;
    hasTargetPoint = false;
    targetX = 0;
    targetY = 0;
    startX = 0;
    startY = 0;
    moveX = 0;
    moveY = 0;
    currentX = 0;
    currentY = 0;
    hasRotation = false;
    targetRotation = 0.0f;
    startRotation = 0.0f;
    rotationDelta = 0.0f;
    currentRotation = 0.0f;
    hasTilt = false;
    targetTilt = 0.0f;
    startTilt = 0.0f;
    tiltDelta = 0.0f;
    currentTilt = 0.0f;
  }

  /**
   * Only stores the host; isDone reads start state from it on its first call and calls getMaxScale
   * on it unguarded when a zoom level is set.
   */
  public void execute(AnimationHost host) {
    this.host = host;
  }

  @Override
  protected boolean isDone() {
    // Runs on the first call only, so start values come from the camera state at the first frame
    // rather than at construction.
    if (!started) {
      started = true;
      if (hasTranslation) {
        lastX = 0;
        lastY = 0;
      }
      if (hasScale) {
        scaleRatio = scale / host.getMaxScale();
        lastScale = 1.0D;
      } else if (hasZoomLevel) {
        // Levels above maxZoom are clamped to it; 19 applies only when there is no host.
        int maxZoom = 19;
        if ((host != null) && (host != null)) {
          maxZoom = host.getMaxZoom();
        }
        if (zoomLevel >= maxZoom) {
          zoomLevel = maxZoom;
        }

        if ((host != null) && (host != null)) {
          float minZoom = host.getMinZoom();
          // At the minimum zoom, zoomReached stops the scale part from keeping the animation
          // unsettled.
          if (Math.abs(zoomLevel - minZoom) < 0.001D) {
            zoomReached = true;
          }
        }

        // Target scale as a fraction of the maximum level: maxZoom 19 and level 17 give 1/2^2 =
        // 0.25, which is then divided by the host's max scale.
        scale = 1.0D / Math.pow(2.0D, maxZoom - zoomLevel);
        scaleRatio = scale / host.getMaxScale();
        lastScale = 1.0D;
      } else if (hasZoomDelta) {
        // setZoomDelta rejects exactly 0, so this only catches tiny deltas.
        if (Math.abs(zoomDelta) < 0.001D) {
          zoomReached = true;
        }
        float f;
        // Negative deltas zoom out: -1 gives 1/2 = 0.5 and +1 gives 1/0.5 = 2, so the ratio is
        // 2^delta either way.
        if (zoomDelta < 0.0f) {
          zoomDelta = Math.abs(zoomDelta);
          f = (float) (1.0D / Math.pow(2.0D, zoomDelta));
        } else {
          f = (float) (1.0D / Math.pow(0.5D, zoomDelta));
        }
        scaleRatio = f;
        lastScale = 1.0D;
      }

      // The start comes from the alternate point when fromGlobal is set; if the host returns null,
      // start and move keep their previous values.
      if (!((!hasTargetPoint) || (host == null))) {
        GeoPoint geoPoint;
        if (fromGlobal) {
          geoPoint = host.getAltPoint();
        } else {
          geoPoint = host.getStartPoint();
        }
        if (!((geoPoint == null))) {
          startX = geoPoint.getX();
          startY = geoPoint.getY();
          moveX = (targetX - startX);
          moveY = (targetY - startY);
        }
      }

      if (hasRotation) {
        if (host != null) {
          startRotation = host.getStartRotation();
        }
        // Wraps the delta into [-180, 180] so the turn goes the short way: start 350 and target 10
        // give -340, then +20.
        this.rotationDelta = (this.targetRotation - this.startRotation);
        if (this.rotationDelta > 180.0F) {
          this.rotationDelta -= 360.0F;
        } else if (this.rotationDelta < -180.0F) {
          this.rotationDelta += 360.0F;
        }
      }

      // Without a host, startTilt and tiltDelta stay at 0, so the tilt output stays at 0.
      if (hasTilt && host != null) {
        this.startTilt = host.getStartTilt();
        this.tiltDelta = (this.targetTilt - this.startTilt);
      }
      // Timing starts after setup, so progress on the first frame is near 0.
      startTime = currentTime();
    }

    // Progress is forced to 1 when the previous poll left settled true (no component had a change
    // worth animating) or when notifyStart ran.
    float f = 1.0F;
    if (!settled) {
      f = (float) (currentTime() - startTime) / (float) duration;
      if (f > 1.0F) {
        f = 1.0F;
      }
    }
    float interpolated = interpolator.getInterpolation(f);

    // Assume settled, then let each active component with a visible change clear the flag.
    this.settled = true;
    if (this.hasTranslation) {
      // Turns the cumulative offset into a step since the last poll: translateX 100 at progress
      // 0.3 and then 0.5 gives steps of 30 and 20.
      this.deltaX = (int) (this.translateX * interpolated);
      this.deltaY = (int) (this.translateY * interpolated);
      int stepX = (this.deltaX - this.lastX);
      int stepY = (this.deltaY - this.lastY);
      this.lastY = this.deltaY;
      this.lastX = this.deltaX;
      this.deltaY = stepY;
      this.deltaX = stepX;
      if ((Math.abs(this.translateX) > 0) || (Math.abs(this.translateY) > 0)) {
        this.settled = false;
      }
    }
    if ((this.hasZoomLevel) || (this.hasZoomDelta) || (this.hasScale)) {
      // Scale runs linearly from 1 to scaleRatio and is output as the ratio to the previous poll:
      // with scaleRatio 2, progress 0.5 gives 1.5, and progress 1.0 then gives 2/1.5.
      this.currentScale = ((this.scaleRatio - 1.0D) * interpolated + 1.0D);
      double ratio = (this.currentScale / this.lastScale);
      this.lastScale = this.currentScale;
      this.currentScale = ratio;
      if (!this.zoomReached) {
        this.settled = false;
      }
    }
    if (this.hasTargetPoint) {
      // Absolute position, unlike translation; moves of at most 1 unit on each axis do not keep
      // the animation unsettled.
      this.currentX = (this.startX + (int) (this.moveX * interpolated));
      this.currentY = (this.startY + (int) (this.moveY * interpolated));
      if ((Math.abs(this.moveX) > 1) || (Math.abs(this.moveY) > 1)) {
        this.settled = false;
      }
    }
    if (this.hasRotation) {
      this.currentRotation = (this.startRotation + this.rotationDelta * interpolated);
      if (Math.abs(this.rotationDelta) > 1.0F) {
        this.settled = false;
      }
    }
    if (this.hasTilt) {
      this.currentTilt = (this.startTilt + this.tiltDelta * interpolated);
      if (Math.abs(this.tiltDelta) > 1.0F) {
        this.settled = false;
      }
    }
    // The finish task goes through the host's post rather than running inside isDone.
    if (f >= 1.0F) {
      if ((this.callback != null) && (this.host != null)) {
        this.host.post(this.finishTask);
      }
      return true;
    }

    return false;
  }

  protected long currentTime() {
    return SystemClock.uptimeMillis();
  }

  /**
   * A zero move clears the translation flag instead of animating nothing.
   */
  public void setTranslation(int move_x, int move_y) {
    if ((move_x == 0) && (move_y == 0)) {
      this.hasTranslation = false;
      return;
    }
    this.translateX = move_x;
    this.translateY = move_y;
    this.hasTranslation = true;
  }

  public boolean isTranslating() {
    return this.hasTranslation;
  }

  public int getDeltaX() {
    return this.deltaX;
  }

  public int getDeltaY() {
    return this.deltaY;
  }

  /**
   * Levels at or below 0 are ignored, which leaves any earlier zoom request in place.
   */
  public void setZoomLevel(float level) {
    if (level <= 0.0F) {
      return;
    }
    this.zoomLevel = level;
    this.hasZoomLevel = true;
  }

  public void setZoomDelta(float delta) {
    if ((delta == 0.0F)) {
      return;
    }
    this.zoomDelta = delta;
    this.hasZoomDelta = true;
  }

  public boolean isZooming() {
    return (this.hasZoomDelta) || (this.hasZoomLevel) || (this.hasScale);
  }

  /**
   * This is the per-frame ratio, not the absolute scale; multiplying successive values gives the
   * total.
   */
  public float getScale() {
    return (float) this.currentScale;
  }

  public void setAnchor(int x, int y) {
    this.anchorX = x;
    this.anchorY = y;
    this.hasAnchor = true;
  }

  public boolean hasAnchor() {
    return this.hasAnchor;
  }

  public int getAnchorX() {
    return this.anchorX;
  }

  public int getAnchorY() {
    return this.anchorY;
  }

  public void setTargetPoint(int x, int y) {
    this.targetX = x;
    this.targetY = y;
    this.hasTargetPoint = true;
  }

  public boolean hasTargetPoint() {
    return this.hasTargetPoint;
  }

  public int getCurrentX() {
    return this.currentX;
  }

  public int getCurrentY() {
    return this.currentY;
  }

  /**
   * Stored in [0, 360); isDone picks the shorter direction from the start rotation.
   */
  public void setRotation(float rotation) {
    this.targetRotation = normalizeAngle(rotation);
    this.hasRotation = true;
  }

  public float getCurrentRotation() {
    return this.currentRotation;
  }

  public boolean isRotating() {
    return this.hasRotation;
  }

  public void setTilt(float tilt) {
    this.targetTilt = clampTilt(tilt);
    this.hasTilt = true;
  }

  public boolean isTilting() {
    return this.hasTilt;
  }

  public float getCurrentTilt() {
    return this.currentTilt;
  }

  /**
   * Wraps into [0, 360): -30 gives (-30 + 360) % 360 = 330.
   */
  private float normalizeAngle(float angle) {
    return (angle % 360.0F + 360.0F) % 360.0F;
  }

  /**
   * The angle is wrapped first and then capped at 45: 60 gives 45, and 30 stays 30.
   */
  private float clampTilt(float tilt) {
    float normalized = normalizeAngle(tilt);
    return normalized > 45.0F ? 45.0F : normalized;
  }

  public void setCallback(CancelableCallback cb) {
    this.callback = cb;
  }

  @Override
  public void notifyStart() {
    super.notifyStart();
    this.settled = true;
    if ((this.callback != null) && (this.host != null)) {
      this.host.post(this.cancelTask);
    }
  }

  /**
   * Progress is elapsed milliseconds divided by this value.
   */
  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFromGlobal(boolean globalStartPoint) {
    this.fromGlobal = globalStartPoint;
  }

  public boolean isFromGlobal() {
    return this.fromGlobal;
  }

  protected long duration = 500L;
  protected long startTime = 0L;
  private Interpolator interpolator;
  /**
   * Package access, so the cancel and finish runnables can read it when they run.
   */
  CancelableCallback callback;
  private boolean started = false;
  private boolean fromGlobal = false;
  /**
   * True when the last poll found nothing left to animate; it forces progress to 1 on the next
   * poll.
   */
  private boolean settled = false;
  private boolean hasTranslation = false;
  private int translateX = 0;
  private int translateY = 0;
  /**
   * Holds the last step after isDone; lastX and lastY keep the cumulative offset.
   */
  private int deltaX = 0;
  private int lastX = 0;
  private int deltaY = 0;
  private int lastY = 0;
  private boolean hasZoomLevel = false;
  private boolean hasZoomDelta = false;
  private boolean hasScale = false;
  private boolean zoomReached = false;
  private float zoomLevel = 0.0F;
  private float zoomDelta = 0.0F;
  private double scale = 0.0D;
  private double currentScale = 0.0D;
  private double scaleRatio = 0.0D;
  /**
   * Scale reached at the previous poll, used to turn the absolute scale into a step ratio.
   */
  private double lastScale = 1.0D;
  private boolean hasAnchor = false;
  private int anchorX = 0;
  private int anchorY = 0;
  private boolean hasTargetPoint = false;
  int targetX;
  int targetY;
  int startX;
  int startY;
  int moveX;
  int moveY;
  int currentX;
  int currentY;
  private boolean hasRotation = false;
  float targetRotation;
  float startRotation;
  float rotationDelta;
  float currentRotation;
  private boolean hasTilt = false;
  float targetTilt;
  float startTilt;
  float tiltDelta;
  float currentTilt;
}
