/*
 * Click handler that closes the find-password screen by finishing the activity it was built with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * 关闭按钮
 */
final class FindPasswordCloseListener implements View.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordCloseListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
