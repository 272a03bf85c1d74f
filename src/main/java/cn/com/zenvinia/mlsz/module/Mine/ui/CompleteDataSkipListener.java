/*
 * Click handler that opens the main screen and then finishes the data-completion activity, so the
 * completion screen does not stay on the back stack.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;

final class CompleteDataSkipListener implements View.OnClickListener {

    final CompleteDataActivity activity;

    CompleteDataSkipListener(CompleteDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
