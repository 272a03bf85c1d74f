/*
 * Forwards a click on an intro row to the adapter's listener as action code 2, passing the message
 * bean the row showed when this listener was made.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

final class IntroClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    
    final ChatMessageBean item;
    
    IntroClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageBean bean) {
        adapter = chatMessageAdapter;
        item = bean;
    }
    
    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(2, item);
    }
}
