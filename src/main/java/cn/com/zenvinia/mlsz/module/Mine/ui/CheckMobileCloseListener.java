/*
 * Click handler that closes the mobile-check screen by finishing the activity it was built with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * 关闭按钮
 */
final class CheckMobileCloseListener implements View.OnClickListener {

    final CheckMobileActivity activity;

    CheckMobileCloseListener(CheckMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
