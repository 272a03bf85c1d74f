/*
 * Closes MyCommentActivity when its back control is clicked, returning to the previous screen.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class CommentBackClickListener implements View.OnClickListener {
    final MyCommentActivity activity;
    CommentBackClickListener(MyCommentActivity activity) {
        this.activity = activity;
    }
    @Override public final void onClick(View v) {
        activity.finish();
    }
}
