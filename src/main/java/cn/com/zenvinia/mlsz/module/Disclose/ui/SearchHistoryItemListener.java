/*
 * Reruns a past search when a history entry is tapped.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.TextUtils;

import cn.com.zenvinia.mlsz.module.Location.ui.HistoryClickCallback;

/**
 * 点击历史搜索监听
 * */
final class SearchHistoryItemListener implements HistoryClickCallback {
	final SearchActivity activity;

	SearchHistoryItemListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onHistoryClick(String keyword) {
		// The keyboard is hidden even for an empty keyword; a non-empty one fills the box, puts
		// the cursor at its end and searches.
		activity.hideKeyboard();
		if (!TextUtils.isEmpty(keyword)) {
			activity.searchEditText.setText(keyword);
			activity.searchEditText.setSelection(keyword.length());
			activity.search(keyword);
		}
	}
}
