/*
 * Forwards a click on a comment's action control to the owning adapter's itemClickListener,
 * passing the comment data and the text and image views captured when this listener was built.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;

/**
 * 评论点击监听
 * */
final class CommentActionClickListener implements View.OnClickListener {
	final CommentAdapter owner;
	final CloudDisclose$CommentListInfo info;
	final TextView textView;
	final ImageView imageView;

	CommentActionClickListener(CommentAdapter owner,
			CloudDisclose$CommentListInfo info, TextView textView,
			ImageView imageView) {
		this.owner = owner;
		this.info = info;
		this.textView = textView;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		// The adapter's listener is read at click time; when none is set the click is dropped.
		if (owner.itemClickListener != null)
			owner.itemClickListener.onCommentAction(info, textView, imageView);
	}
}
