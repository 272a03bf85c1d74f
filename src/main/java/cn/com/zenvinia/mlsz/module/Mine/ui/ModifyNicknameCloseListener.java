/*
 * Click handler that closes the nickname editing screen by finishing its activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

/**
 * 关闭
 */
final class ModifyNicknameCloseListener implements View.OnClickListener {

    final ModifyNicknameActivity activity;

    ModifyNicknameCloseListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
