/*
 * Callback that receives a comment's data together with the text and image views to update when
 * its action control is tapped.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;

public interface CommentActionListener {
	void onCommentAction(CloudDisclose$CommentListInfo info, TextView textView,
			ImageView imageView);
}
