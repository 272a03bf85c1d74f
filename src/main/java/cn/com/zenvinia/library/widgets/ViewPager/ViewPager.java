package cn.com.zenvinia.library.widgets.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app's pager: the support ViewPager with this package's two-callback OnPageChangeListener,
 * a public page transformer with a drawing order (set both, then call populate()), and
 * switchToPage for the tab bars.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	/** drawingOrder values */
	public static final int DRAW_ORDER_DEFAULT = 0;
	public static final int DRAW_ORDER_FORWARD = 1;
	public static final int DRAW_ORDER_REVERSE = 2;

	/** Applied to each page on scroll once populate() has run. */
	public cn.com.zenvinia.library.widgets.ViewPager.PageTransformer pageTransformer;
	public int drawingOrder = DRAW_ORDER_DEFAULT;
	private android.support.v4.view.ViewPager.OnPageChangeListener pageListener;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes up pageTransformer and drawingOrder, and lays the pages out again. */
	public void populate() {
		final cn.com.zenvinia.library.widgets.ViewPager.PageTransformer transformer = pageTransformer;
		android.support.v4.view.ViewPager.PageTransformer adapter = null;
		if (transformer != null) {
			adapter = new android.support.v4.view.ViewPager.PageTransformer() {
				@Override
				public void transformPage(View page, float position) {
					transformer.transformPage(page, position);
				}
			};
		}
		setPageTransformer(drawingOrder == DRAW_ORDER_REVERSE, adapter);
	}

	public void setChildrenDrawingOrderEnabledCompat(boolean enable) {
		setChildrenDrawingOrderEnabled(enable);
	}

	public void addOnPageChangeListener(final cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener listener) {
		addOnPageChangeListener(wrap(listener));
	}

	/** Replaces the listener set here before; those added stay. */
	public void setOnPageChangeListener(final cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener listener) {
		if (pageListener != null) {
			removeOnPageChangeListener(pageListener);
			pageListener = null;
		}
		if (listener != null) {
			pageListener = wrap(listener);
			addOnPageChangeListener(pageListener);
		}
	}

	public void switchToPage(int item, boolean smoothScroll) {
		setCurrentItem(item, smoothScroll);
	}

	private static android.support.v4.view.ViewPager.OnPageChangeListener wrap(final cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener listener) {
		return new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				listener.onPageScrolled(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				listener.onPageSelected(position);
			}
		};
	}
}
