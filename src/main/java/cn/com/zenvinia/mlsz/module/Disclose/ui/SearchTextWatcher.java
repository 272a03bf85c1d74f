/*
 * Switches the search list between full history and filtered history as the query changes, and
 * runs a search after every edit.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入内容变化监听器
 * */
final class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// An empty query shows the full history with the clear-history bar and hides the clear
		// button; a non-empty one shows the clear button, hides the bar and filters history by the
		// typed text.
		if (s == null || s.length() <= 0) {
			activity.deleteHistoryContainer.setVisibility(View.VISIBLE);
			activity.cleanButton.setVisibility(View.GONE);
			activity.historyAdapter.setItems(activity.historyList);
			activity.resultListView.getRefreshableView()
					.setAdapter(activity.historyAdapter);
			activity.resultListView.setRefreshCompleteWithWait(true, false);
		} else {
			activity.cleanButton.setVisibility(View.VISIBLE);
			activity.deleteHistoryContainer.setVisibility(View.GONE);
			activity.historyAdapter.filter(activity.historyList,
					s.toString());
			activity.resultListView.setRefreshCompleteWithWait(true, false);
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Runs after every change, including when the box becomes empty.
		activity.search(s);
	}
}
