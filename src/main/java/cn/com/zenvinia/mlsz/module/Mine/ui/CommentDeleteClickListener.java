/*
 * Forwards a delete tap on one comment row to the adapter's CommentListener, passing the whole row
 * view and that row's comment.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

final class CommentDeleteClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final View view;
    final CloudMine$CommentInfo data;
    CommentDeleteClickListener(MyCommentAdapter adapter, View view, CloudMine$CommentInfo data) {
        this.adapter = adapter;
        this.view = view;
        this.data = data;
    }

    @Override public final void onClick(View v) {
        // The listener field is read at click time, so a listener set after binding still gets the
        // tap; with none set the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(view, data);
        }
    }
}
