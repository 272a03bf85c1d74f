/*
 * Stores the speed rating on ExclaimActivity and updates its tip text, logging an analytics event
 * on each change.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.RatingBar;

import cn.com.zenvinia.library.utils.Analytics;

final class SpeedRatingListener implements RatingBar.OnRatingBarChangeListener {
	final ExclaimActivity activity;

	SpeedRatingListener(ExclaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		Analytics.onEvent("1126");
		// Truncated to an int like the quality score. A score of 0 stops the submit.
		activity.speedScore = (int) rating;
		ExclaimActivity.setLevelText(activity.speedScore, activity.speedTipView);
	}
}
