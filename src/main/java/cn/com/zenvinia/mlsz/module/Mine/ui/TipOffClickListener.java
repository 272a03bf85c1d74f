/*
 * Forwards a row tap to the owning adapter's itemListener, along with the item captured when the
 * row was bound.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class TipOffClickListener implements View.OnClickListener {

    final TipOffAdapter adapter;
    final CloudMine$TipOffInfo info;

    TipOffClickListener(TipOffAdapter adapter, CloudMine$TipOffInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // itemListener is read at click time, so a listener assigned after binding still receives
        // taps. When it is null, taps are ignored.
        if (adapter.itemListener != null) {
            adapter.itemListener.onInfoSelected(info);
        }
    }
}
