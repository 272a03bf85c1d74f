/*
 * Handles a tap on a history row by copying that keyword into the search field. Changing the field
 * runs the activity's text watcher, which starts a new search.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAddressActivity activity;

    HistoryItemClickListener(SearchAddressActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = activity.historyAdapter.getItem(position);
        activity.keywordInput.setText(item);
        // Moves the cursor to the end of the inserted text. An empty item is skipped so there is
        // no selection call on empty text.
        if (!TextUtils.isEmpty(item)) {
            activity.keywordInput.setSelection(item.length());
        }
    }
}
