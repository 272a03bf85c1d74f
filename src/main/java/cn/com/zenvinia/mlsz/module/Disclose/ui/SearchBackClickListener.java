/*
 * Closes the search screen when its back control is clicked by finishing the SearchActivity given
 * at construction.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

/**
 * 返回按钮
 * */
final class SearchBackClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
