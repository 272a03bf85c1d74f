/*
 * Reacts to taps on rows of the user's comment list. A row tap opens the detail screen of the
 * complaint the comment belongs to. A delete tap asks for confirmation, and
 * DeleteCommentConfirmListener then sends the deletion.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

final class CommentActionListener implements CommentListener {
    final MyCommentActivity activity;
    CommentActionListener(MyCommentActivity activity) {
        this.activity = activity;
    }

    @Override public final void onItemClick(CloudMine$CommentInfo data) {
        Analytics.onEvent("1041");
        if (data != null) {
            Intent intent = new Intent(activity,
                    DetailActivity.class);
            // The detail screen is keyed by the complaint id, not the comment id.
            intent.putExtra("new_id", data.getComplaint_id());
            activity.startActivity(intent);
        }
    }

    @Override public final void onDeleteClick(View view, CloudMine$CommentInfo data) {
        Analytics.onEvent("1042");
        // Deletion needs a non-empty comment id; without one the user is told to refresh and
        // retry.
        if (data != null && !TextUtils.isEmpty(data.getComment_id())) {
            activity.showConfirmDialog("是否删除评论？", data.getContent(),
                    new DeleteCommentConfirmListener(this, view, data));
        } else {
            activity.showNotifyMessage("删除失败,请重新刷新数据重试!");
        }
    }
}
