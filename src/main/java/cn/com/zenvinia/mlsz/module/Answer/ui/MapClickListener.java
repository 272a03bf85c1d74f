/*
 * Forwards a click on a map row to the adapter's listener as action code 3, passing the message
 * bean the row showed when this listener was made.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

final class MapClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    
    final ChatMessageBean item;
    
    MapClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageBean bean) {
        adapter = chatMessageAdapter;
        item = bean;
    }
    
    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAction(3, item);
    }
}
