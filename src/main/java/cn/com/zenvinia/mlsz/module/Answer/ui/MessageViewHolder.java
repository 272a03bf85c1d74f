/*
 * Holds a message row's text and avatar; the avatar is set only for outgoing rows.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.widget.TextView;

import cn.com.zenvinia.library.view.RoundImageView;

final class MessageViewHolder {
    
    TextView contentView;
    RoundImageView avatarView;
}
