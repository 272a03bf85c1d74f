/*
 * Hides the soft keyboard on any touch of the pull-to-refresh wrapper, returning false so pulling
 * and scrolling still receive the event.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchHideListener implements View.OnTouchListener {
    TouchHideListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        return false;
    }

    final AnswerFragment fragment;
}
