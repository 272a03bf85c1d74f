/*
 * Animates a zoom over 200 ms. Each run measures the time since startTime, eases it through the
 * view's interpolator and blends startValue toward endValue. It then applies the result with
 * zoomTo and reposts itself until the duration has passed.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

final class ZoomAnimationTask
  implements Runnable
{
  final float endValue;
  final float pivotScale;
  final float pivotY;
  final long startTime;
  final float startValue;
  final float duration;
  final TransformImageView imageView;

  ZoomAnimationTask(TransformImageView imageView, long startTime, float startValue, float endValue, float pivotY, float pivotScale)
  {
    this.imageView = imageView;
    this.startTime = startTime;
    this.duration = 200.0F;
    this.startValue = startValue;
    this.endValue = endValue;
    this.pivotY = pivotY;
    this.pivotScale = pivotScale;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void run()
  {
    long elapsed = System.currentTimeMillis();
    long start = this.startTime;
    elapsed -= start;
    float progress = (float)elapsed / this.duration;
    int i = 0;
    // This is decided before clamping, so the run that sees progress of at least 1 applies the
    // exact end value and stops.
    if (progress < 1)
      i = 1;
    // Clamping also holds a start time in the future, which gives negative progress, at 0.
    float clamped = Math.max(Math.min(progress, 1), 0);
    progress = this.imageView.interpolator.getInterpolation(clamped);
    clamped = this.startValue;
    // Example: with a linear interpolator, 100 ms into a zoom from 1 to 2 gives 1.5.
    progress = (this.endValue - this.startValue) * progress + clamped;
    this.imageView.zoomTo(progress, this.pivotY, this.pivotScale);
    if (i != 0)
    {
      TransformImageView view = this.imageView;
      view.post(this);
    }
  }
}
