/*
 * Owns one drawable for a host view and keeps the two linked. It moves the drawable's callback to
 * the new drawable and unschedules the old one. It copies the view's drawable state onto the new
 * drawable. It asks for a new layout only when the intrinsic size changes.
 */
package cn.com.zenvinia.library.widgets.imageviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewDrawableHolder
{
	private Context context;

	View view;

	// If set, UI can take advantage of it, but it can also be null.
	Drawable drawable;

	boolean animating = false;
	boolean visible = true;

	private int drawableWidth;
	private int drawableHeight;

	private ViewDrawableHolder(View view)
	{
		context = view.getContext();
		this.view = view;
	}

	/**
	 * Starts with no drawable, which sets both sizes to -1.
	 */
	public ViewDrawableHolder(View view, byte userSuppliedDrawable)
	{
		this(view);
		setDrawable(null);
	}

	public final void setDrawable(Drawable drawable)
	{
		// Setting the same drawable again does nothing, not even an invalidate.
		if (this.drawable != drawable) {
			final View view = this.view;
			final int oldWidth = drawableWidth;
			final int oldHeight = drawableHeight;
			View host = this.view;
			// Unhooks the old drawable so it no longer animates or redraws through the host.
			if (this.drawable != null) {
				this.drawable.setCallback(null);
				host.unscheduleDrawable(this.drawable);
			}
			this.drawable = drawable;

			if (drawable != null) {
				drawable.setCallback(this.view);
				// view has pre-existing state, set it on the new drawable
				if (drawable.isStateful()) {
					drawable.setState(this.view.getDrawableState());
				}
				drawableWidth = drawable.getIntrinsicWidth();
				drawableHeight = drawable.getIntrinsicHeight();
			} else {
				// -1 marks no drawable, so swapping null for a drawable with a real size always
				// triggers a layout.
				drawableHeight = -1;
				drawableWidth = -1;
			}

			// A new drawable with the same intrinsic size only redraws; a size change also
			// remeasures the view.
			if (oldWidth != drawableWidth ||
				oldHeight != drawableHeight) {
				view.requestLayout();
			}
			view.invalidate();
		}
	}
}
