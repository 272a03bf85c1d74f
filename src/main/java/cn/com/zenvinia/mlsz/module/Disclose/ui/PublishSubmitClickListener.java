/*
 * Records an analytics event and then starts publishing by calling publish on the activity. Any
 * checks on the input happen there.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

final class PublishSubmitClickListener implements View.OnClickListener {

	private final PublishTopicActivity activity;

	PublishSubmitClickListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//统计代码
		Analytics.onEvent("1082");
		activity.publish();
	}
}
