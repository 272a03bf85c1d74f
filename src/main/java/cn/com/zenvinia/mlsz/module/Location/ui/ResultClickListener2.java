/*
 * Click handler bound to one result row; it passes that row's result object to the adapter's
 * callback and does nothing while no callback is set.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

final class ResultClickListener2 implements View.OnClickListener {
    final SearchResultAdapter2 adapter;
    final CloudSearch$SearchResultData item;

    ResultClickListener2(SearchResultAdapter2 adapter, CloudSearch$SearchResultData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so one assigned after binding still fires.
        if (adapter.callback != null)
            adapter.callback.onResultClick(item);
    }
}
