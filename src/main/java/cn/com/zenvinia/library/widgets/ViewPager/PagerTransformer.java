package cn.com.zenvinia.library.widgets.ViewPager;

import android.view.View;

/**
 * Main-tab page change for a pager drawn in reverse order: the page on the left slides away on
 * top, while the next page waits underneath, growing from 90% to full size.
 */
public class PagerTransformer implements PageTransformer {

	private static final float MIN_SCALE = 0.9f;

	@Override
	public void transformPage(View page, float position) {
		if (position > 0 && position < 1) {
			page.setTranslationX(-page.getWidth() * position);
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
			page.setScaleX(scale);
			page.setScaleY(scale);
		} else {
			page.setTranslationX(0);
			page.setScaleX(1);
			page.setScaleY(1);
		}
	}
}
