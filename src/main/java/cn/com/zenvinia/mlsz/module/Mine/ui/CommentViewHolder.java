/*
 * Caches the views of one comment row, so MyCommentAdapter looks them up once per inflated row and
 * reuses them when the row is recycled.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
    TextView titleView;
    TextView contentView;
    TextView timeView;
    TextView praiseCountView;
    ImageView praiseIcon;
    View deleteView;
    final MyCommentAdapter adapter;
    CommentViewHolder(MyCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
