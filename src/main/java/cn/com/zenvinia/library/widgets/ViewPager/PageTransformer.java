/*
 * Hook that receives each page view with a position value used to adjust it.
 */
package cn.com.zenvinia.library.widgets.ViewPager;

import android.view.View;

public interface PageTransformer {
	void transformPage(View page, float position);
}
