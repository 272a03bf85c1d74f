/*
 * Closes PublishTopicActivity on click by calling finish directly, with no prompt in this
 * listener.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

final class PublishCloseClickListener implements View.OnClickListener {

	private final PublishTopicActivity activity;

	PublishCloseClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
