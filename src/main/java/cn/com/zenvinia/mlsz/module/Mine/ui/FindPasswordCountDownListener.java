/*
 * Countdown callback for the find-password send-code button: each tick shows the remaining whole
 * seconds, and at the end the activity restores its send button.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.widgets.countdown.CountDownTask;

final class FindPasswordCountDownListener extends CountDownTask {

    final FindPasswordActivity activity;

    FindPasswordCountDownListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long ms) {
        // Integer division truncates, so 30500 ms shows 30.
        activity.sendCodeText.setText("" + ms / 1000);
    }

    @Override
    public final void onFinish() {
        activity.resetSendButton();
    }
}
