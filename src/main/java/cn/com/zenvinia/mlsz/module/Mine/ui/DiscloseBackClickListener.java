/*
 * Closes MyDiscloseActivity when its back control is clicked.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class DiscloseBackClickListener implements View.OnClickListener {
    final MyDiscloseActivity activity;
    DiscloseBackClickListener(MyDiscloseActivity activity) {
        this.activity = activity;
    }
    @Override public final void onClick(View v) {
        activity.finish();
    }
}
