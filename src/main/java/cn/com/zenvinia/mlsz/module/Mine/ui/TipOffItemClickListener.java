/*
 * Forwards a tap on a whole tip-off row to the adapter's TipOffActionListener, together with that
 * row's item.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class TipOffItemClickListener implements View.OnClickListener {
    final TipOffAdapter2 adapter;
    final CloudMine$TipOffInfo data;
    TipOffItemClickListener(TipOffAdapter2 adapter, CloudMine$TipOffInfo data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override public final void onClick(View v) {
        // With no listener set the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(data);
        }
    }
}
