package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

/**
 * Back button handler that closes the description activity.
 */
final class BackClickListener implements View.OnClickListener {
    final GreenWayDescriptionActivity activity;

    BackClickListener(GreenWayDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
