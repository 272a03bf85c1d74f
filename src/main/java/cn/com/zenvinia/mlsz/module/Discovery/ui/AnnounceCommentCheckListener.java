/*
 * Reacts to a checkbox toggle on the PublishAnnounceCommentActivity screen. It logs analytics
 * event "1110", then writes "1" or "0" into the activity's parentId.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.widget.CompoundButton;

import cn.com.zenvinia.library.utils.Analytics;

final class AnnounceCommentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PublishAnnounceCommentActivity activity;

    AnnounceCommentCheckListener(PublishAnnounceCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.onEvent("1110");
        // Every toggle is logged first. Checked maps to "1" and unchecked to "0".
        if (isChecked) {
            activity.parentId = "1";
        } else {
            activity.parentId = "0";
        }
    }
}
