/*
 * When the text field is tapped, clears MainActivity's updateDialogShown flag, the same flag the
 * show-keyboard button clears.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;

final class ShowInputClickListener implements View.OnClickListener {
    ShowInputClickListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Skipped when the fragment has no activity or the activity is another type.
        if (fragment.activity != null && fragment.activity instanceof MainActivity) {
            ((MainActivity) fragment.activity).updateDialogShown = false;
        }
    }

    final AnswerFragment fragment;
}
