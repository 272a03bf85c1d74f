/*
 * Handles a topic picked from the case-type popup. After recording an analytics event, it closes
 * the popup and reloads the current user. A user without a mobile number gets a notice and is sent
 * to CheckMobileActivity, and the chosen type is not stored. Otherwise, the topic's name and id
 * are saved on the activity and the name is shown in typeSelectTextView.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.picker.OnTopicClickListener;
import cn.com.zenvinia.mlsz.module.Mine.ui.CheckMobileActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;

final class PublishTopicSelectListener implements OnTopicClickListener {

	private final PublishTopicActivity activity;

	PublishTopicSelectListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTopicClick(View v, CloudDisclose$PublishTopic topic) {
		//统计代码
		Analytics.onEvent("1075");
		// A null topic does nothing at all, so the popup stays open.
		if (topic != null) {
			activity.dismissCaseTypePopup();
			Integer.parseInt(topic.getPrice());
			activity.userData = activity.loginDataManager.getCurrentUser();
			String mobile = activity.userData.getMobile();
			// Null and empty both count as having no mobile number. The earlier type choice stays
			// as it was until the number is verified.
			if (mobile ==null||mobile.equals("")) {
				activity.showNotifyMessage("爆料请先验证手机号码...");
				activity.startActivity(new Intent(activity, CheckMobileActivity.class));
			} else {
				activity.caseTypeName = topic.getType_name();
				activity.caseTypeId = topic.getId();
				activity.typeSelectTextView.setText(activity.caseTypeName);
			}
		}
	}
}
