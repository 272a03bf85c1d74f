package cn.com.zenvinia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.com.zenvinia.library.widgets.pictureflow.MultiTransformImageView;

/**
 * An ImageView for full-screen photos: the picture starts fitted to the view, can be pinched
 * between 1x and 4x, double-tapped to switch between 1x and 2x, and dragged while zoomed. While
 * zoomed it keeps the touches from the pager it lies in, so a drag moves the photo rather than
 * the page.
 */
public class PhotoView extends MultiTransformImageView {

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTransformEnabled(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setViewPager((View) getParent());
	}
}
