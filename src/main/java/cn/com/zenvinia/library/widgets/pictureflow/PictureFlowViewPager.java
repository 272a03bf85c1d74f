/*
 * A pager that never intercepts touch events, so each touch is offered to the touched child first
 * and the pager only gets what the children leave unhandled.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不拦截触摸事件，交给子视图处理
 */
public class PictureFlowViewPager extends ViewPager {

	public PictureFlowViewPager(Context context) {
		super(context, null);
	}

	public PictureFlowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}
