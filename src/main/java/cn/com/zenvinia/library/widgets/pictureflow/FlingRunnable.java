/*
 * Drives a fling frame by frame. While the TouchController's Scroller still reports progress, it
 * moves the image by the change since the last scroller position, stores the new position back in
 * the controller and reposts itself to the view. The fling ends when computeScrollOffset returns
 * false and no repost happens.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

final class FlingRunnable
  implements Runnable
{
  final TouchController controller;
  MultiTransformImageView imageView;

  public FlingRunnable(TouchController controller, MultiTransformImageView imageView)
  {
    this.controller = controller;
    this.imageView = imageView;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void run()
  {
    if (this.controller.scroller.computeScrollOffset())
    {
      int currX = this.controller.scroller.getCurrX();
      int currY = this.controller.scroller.getCurrY();
      float x = currX;
      float lastX = this.controller.lastX;
      // lastX and lastY must hold the scroller's start position before the first post; otherwise
      // the first frame jumps by the whole start coordinate.
      float dx = x - lastX;
      float dy = currY;
      float lastY = this.controller.lastY;
      dy -= lastY;
      this.controller.lastX = currX;
      this.controller.lastY = currY;
      this.imageView.moveBy(dx, dy);
      this.imageView.post(this);
      return;
    }
    if (this.controller.stateListener != null)
    {
      StateListener listener = this.controller.stateListener;
    }
  }
}
