/*
 * Holds the shared touch state for gestures on an image. This covers the down and last positions
 * and events, flags for dragging, zooming, pinching, flinging and long press, a Scroller that
 * FlingRunnable reads each frame, and a ControllerHandler that delivers the delayed long-press
 * messages. Thresholds come from the system ViewConfiguration. The touch and double-tap slops are
 * stored squared, so they can be compared against squared distances without a square root. The
 * runnables and the handler in this package read and write the listeners, lastX and lastY
 * directly.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.jiajixin.nuwa.Hack;

public final class TouchController
{
  boolean autoSnap;
  boolean dragging;
  Runnable longPressRunnable;
  boolean longPressed;
  PointF midpoint;
  boolean moved;
  int snapDuration;
  Scroller scroller;
  ControllerHandler messageHandler;
  boolean zooming;
  boolean flinging;
  boolean pinching;
  float lastX;
  float lastY;
  float downX;
  float downY;
  MotionEvent downEvent;
  MotionEvent lastEvent;
  VelocityTracker velocityTracker;
  ScrollListener scrollListener;
  StateListener stateListener;
  LongPressListener longPressListener;
  int touchSlop;
  int touchSlopSquared;
  int doubleTapSlopSquared;
  int minFlingVelocity;
  int maxFlingVelocity;
  int touchState;
  static final int longPressTimeout;
  static final int tapTimeout;
  static final int doubleTapTimeout;

  static
  {
    // These timeouts are read once, when the class loads, from the system defaults and are shared
    // by all instances.
    longPressTimeout = ViewConfiguration.getLongPressTimeout();
    tapTimeout = ViewConfiguration.getTapTimeout();
    doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
  }

  public TouchController(Context context)
  {
    int i = 0;
    this.touchState = i;
    PointF point = new PointF();
    this.midpoint = point;
    this.snapDuration = 400;
    this.autoSnap = true;
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.touchSlop = configuration.getScaledTouchSlop();
    this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    Scroller flingScroller = new Scroller(context);
    this.scroller = flingScroller;
    // The handler keeps a reference back to this controller and reads its listener, moved flag and
    // down event when messages arrive.
    ControllerHandler handler = new ControllerHandler(this);
    this.messageHandler = handler;
    i = configuration.getScaledDoubleTapSlop();
    int j = this.touchSlop;
    // Example: a touch slop of 8 px stores 64 in touchSlopSquared.
    j *= j;
    this.touchSlopSquared = j;
    j = i * i;
    this.doubleTapSlopSquared = j;
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Returns the distance between the first two pointers. The event must carry at least two
   * pointers, because index 1 is read. Example: points at 0,0 and 3,4 give 5.
   */
  static float pointerSpacing(MotionEvent event)
  {
    float dx = event.getX(0);
    float x1 = event.getX(1);
    dx -= x1;
    float dy = event.getY(0);
    float y1 = event.getY(1);
    dy -= y1;
    float sum = dx * dx;
    y1 = dy * dy;
    sum += y1;
    return (float)Math.sqrt(sum);
  }

  static void computeMidpoint(PointF point, MotionEvent event)
  {
    // With one pointer the midpoint is that pointer's position. With more pointers, only the first
    // two are averaged and the rest are ignored.
    if (event.getPointerCount() == 1)
    {
      float x = event.getX();
      float y = event.getY();
      point.set(x, y);
      return;
    }
    float x = event.getX(0);
    float x1 = event.getX(1);
    x += x1;
    x /= 2;
    float y = event.getY(0);
    float y1 = event.getY(1);
    y += y1;
    y /= 2;
    point.set(x, y);
  }

  final void recycleVelocityTracker()
  {
    // The tracker is recycled back to the system pool, and the field is cleared so it cannot be
    // used or recycled again; calling this twice is harmless.
    if (this.velocityTracker != null)
    {
      VelocityTracker tracker = this.velocityTracker;
      tracker.recycle();
      this.velocityTracker = null;
    }
  }
}
