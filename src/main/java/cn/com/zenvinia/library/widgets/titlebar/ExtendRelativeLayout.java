/*
 * Nudges vertically centered children after RelativeLayout has placed them, so that they are
 * centered within the top and bottom padding. Each child with a centerInParent or centerVertical
 * rule is moved by half the difference between top and bottom padding. Gone children are skipped.
 */
package cn.com.zenvinia.library.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ExtendRelativeLayout extends RelativeLayout {
	public ExtendRelativeLayout(Context context) {
		super(context);
	}

	public ExtendRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * When false, onLayout keeps RelativeLayout's placement unchanged. The setter requests a new
	 * layout only when the value actually changes.
	 */
	private boolean considerPadding = true;

	public void setLayoutConsiderPadding(boolean flag) {
		if (considerPadding != flag) {
			considerPadding = flag;
			requestLayout();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!considerPadding) return;
		int pdTop = getPaddingTop(), pdBottom = getPaddingBottom();

		for (int i = 0, n = getChildCount(); i < n; i++) {
			View v = getChildAt(i);
			if (v.getVisibility() == View.GONE) continue;
			int[] rules = ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules();
			// For example, with top padding 40 and bottom padding 10, delta is 15 and the child
			// moves down 15 px. With 10 and 40 it moves up 15 px. Integer division drops an odd
			// leftover pixel.
			int delta = (rules[RelativeLayout.CENTER_IN_PARENT] != 0 || rules[RelativeLayout.CENTER_VERTICAL] != 0) ? (pdTop - pdBottom) / 2 : 0;
			if (delta != 0) v.offsetTopAndBottom(delta);
		}
	}
}
