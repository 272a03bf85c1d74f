/*
 * Closes the given NewestNoticeActivity by calling finish() when the view it is attached to is
 * clicked.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class NewestNoticeBackClickListener implements View.OnClickListener {

    final NewestNoticeActivity activity;

    NewestNoticeBackClickListener(NewestNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
