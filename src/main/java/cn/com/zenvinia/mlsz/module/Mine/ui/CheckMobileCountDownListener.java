/*
 * Countdown callback for the mobile-check send-code button: each tick shows the remaining whole
 * seconds, and at the end the activity restores its send button.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.widgets.countdown.CountDownTask;

final class CheckMobileCountDownListener extends CountDownTask {

    final CheckMobileActivity activity;

    CheckMobileCountDownListener(CheckMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long ms) {
        // Integer division truncates, so 59999 ms shows 59 and 999 ms shows 0.
        activity.sendCodeText.setText("" + ms / 1000);
    }

    @Override
    public final void onFinish() {
        activity.resetSendButton();
    }
}
