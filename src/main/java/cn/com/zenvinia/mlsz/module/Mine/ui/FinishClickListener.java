package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * Any click closes the given AreaChooseActivity.
 */
final class FinishClickListener implements View.OnClickListener {

    final AreaChooseActivity activity;

    FinishClickListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
