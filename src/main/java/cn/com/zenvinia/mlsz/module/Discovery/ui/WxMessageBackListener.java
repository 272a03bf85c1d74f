/*
 * Click handler that finishes the WxMessageActivity it holds whenever its view is clicked.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

final class WxMessageBackListener implements View.OnClickListener {
    final WxMessageActivity activity;

    WxMessageBackListener(WxMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
