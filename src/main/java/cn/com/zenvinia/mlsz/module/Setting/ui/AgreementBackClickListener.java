/*
 * Closes the agreement screen when its back button is tapped, by calling finish on the activity it
 * was built with.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.view.View;

final class AgreementBackClickListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementBackClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
