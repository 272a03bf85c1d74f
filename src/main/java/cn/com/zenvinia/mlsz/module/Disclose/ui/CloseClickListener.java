/*
 * Closes ExclaimActivity when its close view is tapped.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ExclaimActivity activity;

	CloseClickListener(ExclaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
