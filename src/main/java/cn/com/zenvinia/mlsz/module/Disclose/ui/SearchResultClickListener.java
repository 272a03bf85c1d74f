/*
 * Records the current query in search history and opens the tapped result in DetailActivity.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;

import cn.com.zenvinia.mlsz.module.Location.ui.ResultClickCallback;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

/**
 * 点击搜索结果监听
 * */
final class SearchResultClickListener implements ResultClickCallback {
	final SearchActivity activity;

	SearchResultClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResultClick(CloudSearch$SearchResultData itemData) {
		if (itemData != null) {
			String keyword = activity.searchEditText.getText().toString()
					.toString();
			// Removing before inserting at the front keeps one copy of each keyword; with 10
			// entries a new keyword makes 11 and the last is dropped, so the list never grows past
			// 10 here.
			activity.historyList.remove(keyword);
			activity.historyList.add(0, keyword);
			int listCount = activity.historyList.size();
			if (listCount > 10) {
				activity.historyList.remove(listCount - 1);
			}

			Intent intent = new Intent(activity, DetailActivity.class);
			// The result id is passed as a string under the new_id key.
			intent.putExtra("new_id", itemData.getId() + "");
			activity.startActivity(intent);
		}
	}
}
