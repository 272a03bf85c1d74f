/*
 * Row click handler that ActivitiesAdapter creates for one item. Each click reads the adapter's
 * current itemClickListener, so a listener set after binding still receives clicks, and nothing
 * happens while that field is null.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;
import cn.jiajixin.nuwa.Hack;

final class ItemClickListener implements View.OnClickListener {
	final ActivitiesAdapter adapter;
	final CloudActivities$ActivitisDataAns item;

	ItemClickListener(ActivitiesAdapter adapter, CloudActivities$ActivitisDataAns activitisData) {
		this.adapter = adapter;
		item = activitisData;
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(item);
		}
	}
}
