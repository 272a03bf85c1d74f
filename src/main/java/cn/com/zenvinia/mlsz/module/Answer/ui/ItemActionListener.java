/*
 * Receives row clicks from ChatMessageAdapter's listeners as an action code plus the tapped
 * message.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;

public interface ItemActionListener {
    void onItemAction(int actionType, ChatMessageBean actionData);
}
