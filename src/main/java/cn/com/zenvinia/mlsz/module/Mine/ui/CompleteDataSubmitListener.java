/*
 * Click handler that opens the main screen and then finishes the data-completion activity; it runs
 * the same steps as the skip handler.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;

final class CompleteDataSubmitListener implements View.OnClickListener {

    final CompleteDataActivity activity;

    CompleteDataSubmitListener(CompleteDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
