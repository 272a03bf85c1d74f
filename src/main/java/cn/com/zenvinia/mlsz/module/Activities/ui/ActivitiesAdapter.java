/*
 * Fills each row of an activity list from a CloudActivities$ActivitisDataAns item, reusing
 * recycled row views through a view holder kept in each view's tag. Views are looked up only when
 * a row is first inflated. Every getView call then passes the holder, the item and the highlight
 * flag to ActivityItemBinder, and attaches a new click handler that forwards the item to
 * itemClickListener.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivityItemBinder;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;
import cn.jiajixin.nuwa.Hack;

public final class ActivitiesAdapter extends BaseListAdapter<CloudActivities$ActivitisDataAns> {

	/**
	 * Set by whoever owns the list and may stay null; row clicks then do nothing, because
	 * ItemClickListener checks this field on each click.
	 */
	public OnItemClickListener itemClickListener;
	private boolean highlightEnabled;

	public ActivitiesAdapter(Context context) {
		super(context);
		highlightEnabled = false;
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Turns highlighting on for every row bound after this call. Nothing shown here turns it off
	 * again, and the return value is always true.
	 */
	public final boolean enableHighlight() {
		highlightEnabled = true;
		return highlightEnabled;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActivityViewHolder viewHolder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once and stored in the tag. A recycled row reuses the holder from
		// its tag instead.
		if (convertView == null) {
			viewHolder = new ActivityViewHolder();
			convertView = inflater.inflate(R.layout.activities_lv_item, parent, false);

			viewHolder.activityImageView = (ImageView) convertView.findViewById(R.id.iv_activities_image);
			viewHolder.solvedImageView = (ImageView) convertView.findViewById(R.id.iv_soveled_image);

			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_activities_title);
			viewHolder.rewardView = (TextView) convertView.findViewById(R.id.tv_activities_reward);
			viewHolder.conditionView = (TextView) convertView.findViewById(R.id.tv_activities_condition);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_activities_time);
			viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.tv_activities_end_time);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_current_status);
			viewHolder.newItemLayout = convertView.findViewById(R.id.ll_new_item);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ActivityViewHolder) convertView.getTag();
		}
		final CloudActivities$ActivitisDataAns activity = getItem(position);
		ActivityItemBinder.bind(viewHolder, activity, highlightEnabled);
		// A new handler is attached on every bind because a recycled row shows a different item
		// each time, so the click must carry the item for this position.
		viewHolder.newItemLayout.setOnClickListener(new ItemClickListener(this, activity));
		return convertView;
	}
}
