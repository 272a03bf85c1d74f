/*
 * Per-row click handler made by WxMessageAdapter for one message. On click it reads the adapter's
 * itemClickListener at that moment and passes the message on, or does nothing if none is set.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;

final class WxMessageClickListener implements View.OnClickListener {
    final WxMessageAdapter adapter;
    final CloudDiscover$DiscoverWxMessage message;

    WxMessageClickListener(WxMessageAdapter adapter, CloudDiscover$DiscoverWxMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.itemClickListener) {
            adapter.itemClickListener.onWxMessageClick(message);
        }
    }
}
