/*
 * Click handler bound to one history row; it forwards that row's text to the adapter's callback if
 * one is set.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter2 adapter;
    final String item;

    HistoryClickListener(SearchHistoryAdapter2 adapter, String item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so one assigned after binding still fires.
        if (adapter.callback != null)
            adapter.callback.onHistoryClick(item);
    }
}
