/*
 * Warns on the publish screen whenever the typed content is longer than 100 characters, without
 * cutting or blocking the text.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.zenvinia.mlsz.R;

/**
 * 输入内容提醒
 * */
final class ContentLengthWatcher implements TextWatcher {
	final PublishTopicActivity publishActivity;

	ContentLengthWatcher(PublishTopicActivity activity) {
		publishActivity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Checked after every edit, so the message appears at the 101st character and again on
		// each further edit while the text stays over the limit.
		if (s.length() > 100) {
			publishActivity
					.showNotifyMessage(R.string.publish_input_content_max);
		}
	}
}
