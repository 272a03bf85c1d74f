/*
 * Click handler that empties the nickname field. If NicknameTextWatcher is attached to the field,
 * the now-empty text also hides the clear button.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class NicknameClearListener implements View.OnClickListener {

    final ModifyNicknameActivity activity;

    // 清空编辑框中的字符串
    NicknameClearListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.nicknameEdit.setText("");
    }
}
