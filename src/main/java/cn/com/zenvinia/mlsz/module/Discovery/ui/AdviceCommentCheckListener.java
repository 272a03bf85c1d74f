/*
 * Reacts to a checkbox toggle on the PublishAdviceCommentActivity screen. It logs analytics event
 * "1115", then writes "1" or "0" into the activity's parentId.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.widget.CompoundButton;

import cn.com.zenvinia.library.utils.Analytics;

final class AdviceCommentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PublishAdviceCommentActivity activity;

    AdviceCommentCheckListener(PublishAdviceCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.onEvent("1115");
        // Every toggle is logged first. Checked maps to "1" and unchecked to "0".
        if (isChecked) {
            activity.parentId = "1";
        } else {
            activity.parentId = "0";
        }
    }
}
