package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button handler that closes the activity it was made for.
 */
final class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
