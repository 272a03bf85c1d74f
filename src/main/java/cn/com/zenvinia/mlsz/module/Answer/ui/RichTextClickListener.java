/*
 * Forwards a click on a rich text row to the adapter's listener as action code 7, passing the
 * message bean the row showed when this listener was made.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

final class RichTextClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    
    final ChatMessageBean item;
    
    RichTextClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessageBean bean) {
        adapter = chatMessageAdapter;
        item = bean;
    }
    
    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(7, item);
    }
}
