/*
 * Easing curve (t-1)^5+1, which starts fast and slows to a stop.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.view.animation.Interpolator;

import cn.jiajixin.nuwa.Hack;

final class QuinticEaseOutInterpolator
  implements Interpolator
{
  QuinticEaseOutInterpolator()
  {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final float getInterpolation(float input)
  {
    float t = input - 1.0F;
    // Example: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
    return t * (t * t * t * t) + 1.0F;
  }
}
