/*
 * Click handler that closes the AreaChooseActivity it was built with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * Any click closes the given AreaChooseActivity.
 */
final class AreaChooseCloseListener implements View.OnClickListener {

    final AreaChooseActivity activity;

    AreaChooseCloseListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
