/*
 * Turns a tap on a saved keyword into search-box text, reading that row's string from the
 * activity's history adapter by its position.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped history row becomes the search text, which starts the search.
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchLocationActivity activity;

    HistoryItemClickListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = activity.historyAdapter.getItem(position);
        activity.addressInput.setText(keyword);
        // The cursor goes after the last character, so further typing extends the keyword instead
        // of being inserted in front of it.
        activity.addressInput.setSelection(keyword.length());
    }
}
