package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one activity, shared by the list rows (ActivitiesAdapter) and the top of
 * ActivitiesDetailActivity; ActivityItemBinder fills them. newItemLayout is only set for list rows.
 */
public final class ActivityViewHolder {
    public ImageView activityImageView;
    /** Tag image: signed up, new or hot. */
    public ImageView solvedImageView;
    public TextView titleView;
    /** Flowers gained or spent. */
    public TextView rewardView;
    public TextView conditionView;
    public TextView timeView;
    public TextView endTimeView;
    public TextView statusView;
    public View newItemLayout;
}
