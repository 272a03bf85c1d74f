/*
 * View holder for one search-history row, cached in the row view's tag by SearchHistoryAdapter.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

final class HistoryHolder {
    final SearchHistoryAdapter owner;
    TextView titleView;

    HistoryHolder(SearchHistoryAdapter owner) {
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }
}
