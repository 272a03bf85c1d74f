/*
 * Lets the photo pager take a PagerAdapter2 and this package's OnPageChangeListener by wrapping
 * each in the support type and forwarding the calls.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The photo pager of the preview: the support ViewPager fed by a PagerAdapter2 and reporting to
 * this package's OnPageChangeListener.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(final PagerAdapter2 adapter) {
		setAdapter(adapter == null ? null : new PagerAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				return adapter.instantiateItem(container, position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// PagerAdapter2.destroyItem takes no position, so the position is dropped here.
				adapter.destroyItem(container, object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return adapter.isViewFromObject(view, object);
			}

			@Override
			public int getItemPosition(Object object) {
				// The answer does not depend on which object is asked about.
				return adapter.getItemPosition();
			}
		});
	}

	public void setOnPageChangeListener(final cn.com.zenvinia.library.widgets.pictureflow.OnPageChangeListener listener) {
		// Replaces any listener set this way before; passing null clears it.
		setOnPageChangeListener(listener == null ? null : new SimpleOnPageChangeListener() {
			// Only selection and scroll-state changes are forwarded; page scroll offsets are not.
			@Override
			public void onPageSelected(int position) {
				listener.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				listener.onPageScrollStateChanged(state);
			}
		});
	}
}
