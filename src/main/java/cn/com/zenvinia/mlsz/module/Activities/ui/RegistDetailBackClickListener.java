/*
 * Closes the RegistDetailActivity it was built with when the view it listens to is clicked.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

final class RegistDetailBackClickListener implements View.OnClickListener{

    final RegistDetailActivity activity;

    RegistDetailBackClickListener(RegistDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
