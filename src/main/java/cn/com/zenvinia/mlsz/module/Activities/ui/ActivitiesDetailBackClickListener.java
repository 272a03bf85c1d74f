/*
 * Click handler for the back button of ActivitiesDetailActivity; a click only finishes that
 * activity.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class ActivitiesDetailBackClickListener implements View.OnClickListener {

	final ActivitiesDetailActivity activity;

	ActivitiesDetailBackClickListener(ActivitiesDetailActivity activity) {
		this.activity = activity;
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
