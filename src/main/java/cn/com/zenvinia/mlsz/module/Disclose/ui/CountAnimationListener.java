/*
 * When the count animation on DetailActivity ends, hides the animated view and adds one to the
 * comment count shown.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.view.animation.Animation;

final class CountAnimationListener implements Animation.AnimationListener {
	final DetailActivity activity;

	CountAnimationListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.animCountView.setVisibility(View.GONE);
		String txt = activity.commentCountView.getText().toString().trim();
		// After trimming, the text must hold a plain integer, or parseInt throws
		// NumberFormatException; for example "12" becomes "13".
		int currentCount = Integer.parseInt(txt);
		activity.commentCountView.setText((currentCount + 1) + "");
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
