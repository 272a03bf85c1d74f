/*
 * Hides the keyboard whenever the watched view is touched; returning false leaves the event to the
 * view's normal handling.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸页面使键盘收起
 * */
final class SearchTouchHideListener implements View.OnTouchListener {
	final SearchActivity activity;

	SearchTouchHideListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		return false;
	}
}
