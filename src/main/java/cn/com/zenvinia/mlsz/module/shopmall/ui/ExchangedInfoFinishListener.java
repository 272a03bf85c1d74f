/*
 * Click handler that closes the ExchangedInfoAcitity it was built with; the clicked view is not
 * used.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.view.View;

final class ExchangedInfoFinishListener implements View.OnClickListener{
    final ExchangedInfoAcitity activity;

    ExchangedInfoFinishListener(ExchangedInfoAcitity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
