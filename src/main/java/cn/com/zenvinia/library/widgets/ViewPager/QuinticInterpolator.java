/*
 * Ease-out curve f(t) = (t - 1)^5 + 1 that starts fast and then settles: f(0) = 0, f(0.5) =
 * 0.96875, f(1) = 1.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.view.animation.Interpolator;

final class QuinticInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
