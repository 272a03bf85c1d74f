/*
 * Touch handler that hides the soft keyboard on every touch and returns false. The event is
 * therefore not consumed, and the touched view still handles it.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.MotionEvent;
import android.view.View;

final class LoginTouchListener implements View.OnTouchListener {

    final LoginActivity activity;

    LoginTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        LoginActivity.hideSoftInput(activity);
        return false;
    }
}
