/*
 * When the type popup is dismissed, calls dismissCaseTypePopup on the activity and unselects
 * typeSelectImageView, so the selector no longer looks open.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.PopupWindow;

final class PublishDismissListener implements PopupWindow.OnDismissListener {

	private final PublishTopicActivity activity;

	PublishDismissListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.dismissCaseTypePopup();
		activity.typeSelectImageView.setSelected(false);
	}
}
