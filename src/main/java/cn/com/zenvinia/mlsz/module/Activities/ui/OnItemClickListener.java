/*
 * Callback through which ActivitiesAdapter reports the activity item that a row click selected.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;

public interface OnItemClickListener {
	public void onItemClick(CloudActivities$ActivitisDataAns activitisData);
}
