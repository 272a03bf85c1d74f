/*
 * Contract for a gesture component: it decides whether to intercept an event, handles events and
 * resets its own state.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.view.MotionEvent;

public abstract interface TouchHandler
{
  public abstract boolean onInterceptTouchEvent(MotionEvent event);

  public abstract void onTouchEvent(MotionEvent event);

  public abstract void reset();
}
