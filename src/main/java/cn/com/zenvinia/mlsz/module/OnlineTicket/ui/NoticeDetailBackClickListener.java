/*
 * Closes the given NewestNoticeDetailActivity by calling finish() whenever the view it is
 * registered on receives a click.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class NoticeDetailBackClickListener implements View.OnClickListener {

    final NewestNoticeDetailActivity activity;

    NoticeDetailBackClickListener(NewestNoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
