/*
 * Hides the soft keyboard whenever the inner chat list is touched.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener implements View.OnTouchListener {
    ListTouchListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        // Returning false leaves the event unconsumed, so the list still scrolls.
        return false;
    }

    final AnswerFragment fragment;
}
