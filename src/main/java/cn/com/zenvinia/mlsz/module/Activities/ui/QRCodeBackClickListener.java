/*
 * Closes the QRCodeActivity it was built with when the view it listens to is clicked.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

final class QRCodeBackClickListener implements View.OnClickListener {

    final QRCodeActivity activity;

    QRCodeBackClickListener(QRCodeActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
