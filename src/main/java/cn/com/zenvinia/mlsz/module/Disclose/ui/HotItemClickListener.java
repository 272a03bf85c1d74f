/*
 * Per-row tap handler built by HotItemAdapter; it hands its captured item to the adapter's
 * itemClickListener, reading that field at tap time so a listener set later still receives taps.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

final class HotItemClickListener implements View.OnClickListener {
    final HotItemAdapter adapter;
    final CloudDisclose$ExplodeInfo item;

    HotItemClickListener(HotItemAdapter adapter, CloudDisclose$ExplodeInfo info) {

        this.adapter = adapter;
        this.item = info;
    }

    @Override
    public final void onClick(View v) {
        if(adapter.itemClickListener!=null){
            adapter.itemClickListener.onItemClick(item);
        }

    }
}
