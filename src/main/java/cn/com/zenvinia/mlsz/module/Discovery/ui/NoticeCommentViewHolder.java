/*
 * Caches the six child views of one notice comment row, which NoticeCommentAdapter fills after
 * inflating and reads back from the row's tag on reuse.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.widget.TextView;

import cn.com.zenvinia.library.view.RoundImageView;
import cn.jiajixin.nuwa.Hack;

public final class NoticeCommentViewHolder {
    RoundImageView avatarView;
    TextView contentView;
    TextView levelView;
    TextView nameView;
    TextView replyView;
    TextView timeView;
    final NoticeCommentAdapter adapter;

    public NoticeCommentViewHolder(NoticeCommentAdapter adapter) {
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }
}
