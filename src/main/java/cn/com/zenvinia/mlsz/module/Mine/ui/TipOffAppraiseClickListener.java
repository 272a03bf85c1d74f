/*
 * Forwards a tap on a row's appraise control to the adapter's TipOffActionListener, together with
 * that row's tip-off item.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

final class TipOffAppraiseClickListener implements View.OnClickListener {
    final TipOffAdapter2 adapter;
    final View view;
    final CloudMine$TipOffInfo data;
    TipOffAppraiseClickListener(TipOffAdapter2 adapter, View view, CloudMine$TipOffInfo data) {
        this.adapter = adapter;
        this.view = view;
        this.data = data;
    }

    @Override public final void onClick(View v) {
        // The listener is read at click time; with none set the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onAppraiseClick(data);
        }
    }
}
