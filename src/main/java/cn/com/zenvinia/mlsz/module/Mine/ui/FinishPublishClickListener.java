/*
 * Click handler for the empty-list action of TipOffFinishFragment: it records an Analytics event
 * and then starts PublishTopicActivity from that fragment.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;

final class FinishPublishClickListener implements View.OnClickListener {
	final TipOffFinishFragment fragment;

	FinishPublishClickListener(TipOffFinishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Analytics.onEvent("1035");
		Intent intent = new Intent(fragment.getActivity(), PublishTopicActivity.class);
		fragment.startActivity(intent);
	}
}
