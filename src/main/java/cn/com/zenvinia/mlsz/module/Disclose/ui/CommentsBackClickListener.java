/*
 * Closes the comments screen when the back control is clicked by finishing the activity given at
 * construction.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

/**
 * 返回按钮
 * */
final class CommentsBackClickListener implements View.OnClickListener {
	final CommentsDataActivity activity;

	CommentsBackClickListener(CommentsDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
