package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

/**
 * A tap logs an analytics event, then opens the share dialog of DetailActivity.
 */
final class DetailClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Analytics.onEvent("1137");
		this.activity.showShareDialog();
	}
}
