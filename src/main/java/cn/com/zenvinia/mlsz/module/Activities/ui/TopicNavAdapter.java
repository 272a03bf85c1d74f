/*
 * Builds the horizontal topic navigation items: each item shows a topic's name and keeps its id in
 * a second text view. ActivitiesFragment fills it with setItems when a topic list arrives, and a
 * new view is inflated only when none is offered for reuse.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisToticAns;

public final class TopicNavAdapter extends BaseListAdapter<CloudActivities$ActivitisToticAns> {

	public TopicNavAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		// Title and id are set on every call, so a reused view shows the topic at index.
		CloudActivities$ActivitisToticAns item = getItem(index);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.navigation_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_topic_title)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.tv_topic_id)).setText(item.getId());
		return convertView;
	}
}
