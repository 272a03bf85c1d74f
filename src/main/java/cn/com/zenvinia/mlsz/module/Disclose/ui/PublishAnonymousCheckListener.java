/*
 * On every toggle of the anonymous check box, records an analytics event and sets
 * activity.anonymousFlag to the string "1" when checked or "0" when not checked.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.CompoundButton;

import cn.com.zenvinia.library.utils.Analytics;

final class PublishAnonymousCheckListener implements
        CompoundButton.OnCheckedChangeListener {

	private final PublishTopicActivity activity;

	PublishAnonymousCheckListener(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
		//统计代码
		Analytics.onEvent("1081");
		if (isChecked)
			activity.anonymousFlag = "1";
		else
			activity.anonymousFlag = "0";
	}
}
