/*
 * Click handler that finishes the BuyTicketActivity passed to its constructor, whichever view was
 * clicked.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final BuyTicketActivity activity;

    FinishClickListener(BuyTicketActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
