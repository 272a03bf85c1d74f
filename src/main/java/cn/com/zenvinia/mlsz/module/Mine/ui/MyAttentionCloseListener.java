/*
 * Closes the attention activity it was built with whenever the clicked view is tapped, by calling
 * that activity's finish.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class MyAttentionCloseListener implements View.OnClickListener {

    final MyAttentionActivity activity;

    MyAttentionCloseListener(MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
