/*
 * Countdown callback for the registration send-code button: each tick shows the remaining whole
 * seconds, and at the end the activity restores the button.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.widgets.countdown.CountDownTask;

final class RegisterCountDownListener extends CountDownTask {

    final RegisterActivity activity;

    RegisterCountDownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long ms) {
        // Integer division truncates, so 1999 ms shows 1.
        activity.sendCodeView.setText("" + ms / 1000);
    }

    @Override
    public final void onFinish() {
        activity.resetSendCodeButton();
    }
}
