/*
 * Toggles the case-type popup on click after recording an analytics event. When
 * dismissCaseTypePopup returns false, the type image is selected and the popup is shown with
 * activity.caseTypes. When it returns true, the image is only unselected.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class PublishPopupToggleListener implements View.OnClickListener {

	private final PublishTopicActivity activity;

	PublishPopupToggleListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//统计代码
		Analytics.onEvent("1074");
		if (!activity.dismissCaseTypePopup()) {
			activity.typeSelectImageView.setSelected(true);
			PublishTopicActivity.showCaseTypePopup(activity, activity.caseTypes);
		} else {
			activity.typeSelectImageView.setSelected(false);
		}

	}
}
