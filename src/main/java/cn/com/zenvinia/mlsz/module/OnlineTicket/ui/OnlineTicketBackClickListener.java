/*
 * Closes the given OnlineTicketActivity by calling finish() when the view it is set on is clicked.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class OnlineTicketBackClickListener implements View.OnClickListener {

    final OnlineTicketActivity activity;

    OnlineTicketBackClickListener(OnlineTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
