/*
 * Handles the answer to the delete-comment dialog. Cancel only closes the dialog, while confirm
 * sends a POST request that deletes the comment on the server.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.DeleteMyCommentRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

import java.lang.ref.WeakReference;

final class DeleteCommentConfirmListener implements ConfirmListener {
    final CommentActionListener ext;
    final View view;
    final CloudMine$CommentInfo data;
    DeleteCommentConfirmListener(CommentActionListener ext, View view, CloudMine$CommentInfo data) {
        this.ext = ext;
        this.view = view;
        this.data = data;
    }

    @Override public final void onCancel() {
        ext.activity.hideConfirmDialog();
    }

    @Override public final void onConfirm() {
        ext.activity.hideConfirmDialog();
        ext.activity.showWaitDialog("正在删除");
        // The row view and the comment are kept on the activity before sending, since the request
        // itself carries only the comment id.
        ext.activity.emptyView = view;
        ext.activity.commentInfo = data;
        MineRequestManager manager = ext.activity.commentModel;
        String commentId = data.getComment_id();
        MyCommentActivity activity = ext.activity;
        DeleteMyCommentRequest request = new DeleteMyCommentRequest(commentId);
        request.dbTaskId = 315;
        // The activity is held weakly as the callback, so a pending request does not keep a closed
        // activity in memory.
        request.callback = new WeakReference<>(activity);
        // The endpoint is the configured API base URL followed by the comment-deletion path.
        request.url = ServerConfig.apiBaseUrl + "member/commentDel";
        manager.sendPostRequest(request);
    }
}
