/*
 * Forwards a click on an audio row to the adapter's listener as action code 5, passing the message
 * bean the row showed when this listener was made.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

final class AudioClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    
    final ChatMessageBean item;
    
    AudioClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageBean bean) {
        adapter = chatMessageAdapter;
        item = bean;
    }
    
    @Override
    public final void onClick(View view) {
        adapter.listener.onItemAction(5, item);
    }
}
