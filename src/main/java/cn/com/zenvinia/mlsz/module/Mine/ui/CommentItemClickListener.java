/*
 * Forwards a tap on a whole comment row to the adapter's CommentListener, together with the
 * comment bound to that row.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

final class CommentItemClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final CloudMine$CommentInfo data;
    CommentItemClickListener(MyCommentAdapter adapter, CloudMine$CommentInfo data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override public final void onClick(View v) {
        // With no listener assigned the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(data);
        }
    }
}
