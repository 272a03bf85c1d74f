/*
 * Maps a compound button's checked state onto the owning CommentActivity's commentType, 1 when
 * checked and 0 when unchecked, logging an analytics event on every toggle first.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.widget.CompoundButton;

import cn.com.zenvinia.library.utils.Analytics;

final class CommentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CommentActivity activity;

    CommentCheckedListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.onEvent("1089");
        if (isChecked) {
            this.activity.commentType = 1;
        } else {
            this.activity.commentType = 0;
        }
    }
}
