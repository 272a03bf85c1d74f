/*
 * Closes the detail screen when its back control is clicked by finishing the DetailActivity given
 * at construction.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

/**
 * 返回按钮
 * */
final class DetailBackClickListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailBackClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
