package cn.com.zenvinia.library.widgets.weather.interpolator;

import android.view.animation.Interpolator;

/**
 * Full (1) for the first FADE_START of the cycle, then fading linearly to 0 at its end, so a
 * looping animation can restart unseen.
 */
public class FadeInterpolator implements Interpolator {

	private static final float FADE_START = 0.8f;

	@Override
	public float getInterpolation(float input) {
		if (input <= FADE_START) {
			return 1f;
		}
		return Math.max(0f, (1f - input) / (1f - FADE_START));
	}
}
