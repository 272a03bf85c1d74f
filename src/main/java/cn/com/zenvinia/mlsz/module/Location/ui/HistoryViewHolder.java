/*
 * Caches a history row's title view; it is stored as the row view's tag so recycled rows skip the
 * lookup.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.widget.TextView;

final class HistoryViewHolder {
    final SearchHistoryAdapter2 adapter;

    HistoryViewHolder(SearchHistoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    TextView title;
}
