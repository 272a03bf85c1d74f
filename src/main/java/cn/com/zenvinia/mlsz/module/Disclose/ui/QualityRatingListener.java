/*
 * Stores the quality rating on ExclaimActivity and updates its tip text; each change also logs an
 * analytics event.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.RatingBar;

import cn.com.zenvinia.library.utils.Analytics;

final class QualityRatingListener implements RatingBar.OnRatingBarChangeListener {
	final ExclaimActivity activity;

	QualityRatingListener(ExclaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		Analytics.onEvent("1127");
		// The cast truncates, so 3.5 stores 3. A score of 0 stops SubmitClickListener from
		// sending.
		activity.qualityScore = (int) rating;
		ExclaimActivity.setLevelText(activity.qualityScore, activity.qualityTipView);
	}
}
