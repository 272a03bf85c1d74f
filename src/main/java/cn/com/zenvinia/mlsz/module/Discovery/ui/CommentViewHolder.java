/*
 * Caches the avatar and text views of one comment row so CommentAdapter can rebind a recycled row
 * without repeating findViewById; the adapter fills every view field after inflating.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.widget.TextView;

import cn.com.zenvinia.library.view.RoundImageView;
import cn.jiajixin.nuwa.Hack;

public final class CommentViewHolder {
    RoundImageView avatarView;
    TextView contentView;
    TextView levelView;
    TextView nameView;
    TextView replyView;
    TextView timeView;
    final CommentAdapter adapter;

    public CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }
}
