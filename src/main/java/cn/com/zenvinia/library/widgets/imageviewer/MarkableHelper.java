package cn.com.zenvinia.library.widgets.imageviewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.zenvinia.mlsz.ViewStyleables;

/**
 * Draws an optional mark drawable over a host view, placed by gravity, pixel offsets and an
 * optional fixed size.
 */
public final class MarkableHelper implements Markable {

	// The host view supplies size, selection state and invalidation;
	// its context is used to read the styled attributes.
	private View hostView;
	Context context;

	private Markable owner;
	MarkableCallback callback;

	// If set, UI can take advantage of it, but it can also be null.
	Drawable drawable;

	// Use this to determine whether or not to draw.
	private boolean marked = false;
	private boolean markWhenSelected = false;

	// Gravity: 1 center, 2 top left, 3 top right, 4 bottom right, 5 bottom left
	private int gravity = 1;
	private int offsetX, offsetY;
	private int drawX, drawY;
	private int overrideWidth = -1;
	private int overrideHeight = -1;

	boolean needsLayout = false;
	boolean dirty = false;

	public MarkableHelper(View view, AttributeSet attrs) {
		hostView = view;
		context = view.getContext();
		if (view instanceof Markable) {
			owner = (Markable) view;
		}
		// Indices 0 to 7 are read as drawable, marked, mark when selected, width, height, x
		// offset, y offset and gravity.
		TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.Markable);
		Drawable drawable = a.getDrawable(0);
		boolean marked = a.getBoolean(1, false);
		boolean atSel = a.getBoolean(2, false);
		// Width and height default to -1; zero or below means the drawable's intrinsic size is
		// used.
		int w = a.getDimensionPixelSize(3, -1);
		int h = a.getDimensionPixelSize(4, -1);
		int x = a.getDimensionPixelOffset(5, 0);
		int y = a.getDimensionPixelOffset(6, 0);
		int gravity = a.getInt(7, 1);
		setDrawable(drawable);
		setMarked(marked);
		setMarkWhenSelected(atSel);
		// Size and offsets have no setters, so they are applied here; only a size change asks for
		// new bounds.
		if (overrideWidth != w || overrideHeight != h) {
			overrideWidth = w;
			overrideHeight = h;
			needsLayout = true;
			hostView.invalidate();
		}
		if (offsetX != x || offsetY != y) {
			offsetX = x;
			offsetY = y;
			// An offset change does not set needsLayout
			hostView.invalidate();
		}
		setGravity(gravity);
		a.recycle();
	}

	//----------------------------------------------------------------------

	// Draws the mark regardless of the selection state
	public final void setMarked(boolean marked)
	{
		if (this.marked != marked) {
			this.marked = marked;
			hostView.invalidate();
		}
	}

	// Draws the mark while the host view is selected
	public final void setMarkWhenSelected(boolean atState)
	{
		if (this.markWhenSelected != atState) {
			this.markWhenSelected = atState;
			hostView.invalidate();
		}
	}

	public final void setDrawable(Drawable drawable)
	{
		if (this.drawable != drawable) {
			this.drawable = drawable;
			needsLayout = true;
			hostView.invalidate();
		}
	}

	public final void setGravity(int gravity)
	{
		if (this.gravity != gravity) {
			this.gravity = gravity;
			needsLayout = true;
			hostView.invalidate();
		}
	}

	// Places the drawable inside the host view according to the gravity
	public final void updateBounds()
	{
		if (drawable != null) {
			int viewW = hostView.getWidth();
			int viewH = hostView.getHeight();
			int drawableW = getDrawableWidth();
			int drawableH = getDrawableHeight();
			// Gravity 2 and 5 pin left, 3 and 4 pin right, and 1 or any unknown value centres. A
			// 100px view with a 20px drawable gives 0, 80 or 40.
			switch (gravity) {
				case 2:
				case 5:
					drawX = 0;
					break;
				case 3:
				case 4:
					drawX = viewW - drawableW;
					break;
				default:
					drawX = (viewW - drawableW) / 2;
					break;
			}
			// Same rule vertically: 2 and 3 pin top, 4 and 5 pin bottom, anything else centres.
			switch (gravity) {
				case 2:
				case 3:
					drawY = 0;
					break;
				case 4:
				case 5:
					drawY = viewH - drawableH;
					break;
				default:
					drawY = (viewH - drawableH) / 2;
					break;
			}
			// Bounds stay at the origin; the placed position is exposed through getDrawLeft and
			// getDrawTop.
			drawable.setBounds(0, 0, drawableW, drawableH);
		}
	}

	/**
	 * Requires a non-null drawable.
	 */
	final int getDrawableWidth()
	{
		return overrideWidth > 0 ? overrideWidth : drawable.getIntrinsicWidth();
	}

	final int getDrawableHeight()
	{
		return overrideHeight > 0 ? overrideHeight : drawable.getIntrinsicHeight();
	}

	/**
	 * Offsets are added after gravity, so they can push the mark partly outside the view.
	 */
	final int getDrawLeft()
	{
		return drawX + offsetX;
	}

	final int getDrawTop()
	{
		return drawY + offsetY;
	}

	/**
	 * Marked draws regardless of selection; with no drawable nothing is drawn.
	 */
	final boolean shouldDraw()
	{
		return (marked || (markWhenSelected && hostView.isSelected()))
			&& drawable != null;
	}
}
