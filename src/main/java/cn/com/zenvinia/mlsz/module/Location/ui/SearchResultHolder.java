/*
 * View holder for one search-result row, with title and address fields, cached in the row's tag.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

final class SearchResultHolder {
    final SearchResultAdapter owner;
    TextView titleView;
    TextView addressView;

    SearchResultHolder(SearchResultAdapter owner) {
        this.owner = owner;
        Class<Hack> hackClass = Hack.class;
    }
}
