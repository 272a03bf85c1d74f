/*
 * Forwards a click on a bus line row to the adapter's listener as action code 6, passing the
 * message bean the row showed when this listener was made.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

final class BuslineClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    
    final ChatMessageBean item;
    
    BuslineClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageBean bean) {
        adapter = chatMessageAdapter;
        item = bean;
    }
    
    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAction(6, item);
    }
}
