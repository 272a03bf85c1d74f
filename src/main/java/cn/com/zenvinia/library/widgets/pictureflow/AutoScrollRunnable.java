/*
 * Animates a TransformImageView toward a snap target by shifting it a fixed step per frame and
 * reposting itself until the remaining distance is used up, then calling snapTo with
 * targetPosition. Callers set remainingDistance, targetPosition and reverse before posting. When
 * reverse is true the offsets are positive and remainingDistance counts down from a positive
 * value; otherwise the offsets are negative and it counts up from a negative value.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import cn.jiajixin.nuwa.Hack;

public final class AutoScrollRunnable
  implements Runnable
{
  private int delay;
  public final TransformImageView imageView;
  private final int step;
  public int remainingDistance;
  public int targetPosition;
  public boolean reverse;

  public AutoScrollRunnable(TransformImageView imageView)
  {
    this.imageView = imageView;
    this.remainingDistance = 0;
    this.targetPosition = 0;
    this.reverse = true;
    this.delay = 6;
    this.step = 18;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void run()
  {
    int j = 0;
    // A zero distance ends the run without a snap, so posting with no distance set does nothing.
    if (this.remainingDistance != 0)
    {
      if (this.reverse)
      {
        this.remainingDistance -= this.step;
        float offset = this.step;
        this.imageView.offsetBy(offset);
        // Example: remainingDistance 40 with step 18 goes to 22, then 4, then -14, which is
        // clamped to 0. The last move still shifts a full 18, so the total offset can exceed the
        // requested distance by less than one step.
        if (this.remainingDistance <= 0)
          this.remainingDistance = 0;
        else
          j = 1;
      }
      else
      {
        this.remainingDistance += this.step;
        float offset = -this.step;
        this.imageView.offsetBy(offset);
        if (this.remainingDistance >= 0)
          this.remainingDistance = 0;
        else
          j = 1;
      }
      if (j != 0)
      {
        this.imageView.postDelayed(this, this.delay);
      }
      else
      {
        this.imageView.snapTo(this.targetPosition);
      }
    }
  }
}
