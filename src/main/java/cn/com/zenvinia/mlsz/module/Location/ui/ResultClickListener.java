/*
 * Row click handler made for each search result row. It carries the result item, so the tap
 * reports that exact entry.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.object.result.SearchResultObject;

final class ResultClickListener implements View.OnClickListener {
    final SearchResultAdapter owner;
    final SearchResultObject.SearchResultData item;

    ResultClickListener(SearchResultAdapter owner, SearchResultObject.SearchResultData item) {
        this.owner = owner;
        this.item = item;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        // pickListener is set by SearchAddressActivity after it creates the adapter. The title
        // becomes the saved history keyword, and the location becomes the returned coordinates.
        owner.pickListener.onAddressSelected(item.title, item.location);
    }
}
