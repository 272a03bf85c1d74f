package cn.com.zenvinia.library.widgets.weather.interpolator;

import android.view.animation.Interpolator;

/**
 * One smooth swing over the cycle: 0 at the start, 1 half way, back to 0 at the end, so a
 * looping animation has no jump.
 */
public class OscillateInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		return (float) (1 - Math.cos(2 * Math.PI * input)) / 2f;
	}
}
