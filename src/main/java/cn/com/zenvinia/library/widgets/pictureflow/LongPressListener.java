/*
 * Callback run by ControllerHandler when a long press fires before the touch has moved.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

public abstract interface LongPressListener
{
  public abstract boolean onLongPress();
}
