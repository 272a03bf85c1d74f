/*
 * Hides the keyboard on any touch and returns false, so the touched view still handles the event
 * itself.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸页面使键盘收起
 * */
final class SearchTouchDismissListener implements View.OnTouchListener {
	final SearchActivity activity;

	SearchTouchDismissListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		return false;
	}
}
