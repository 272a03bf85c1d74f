/*
 * Runnable whose only job is to call SettingActivity.clearSecretInput with its activity, so that
 * call can be posted to run later.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.jiajixin.nuwa.Hack;

final class SettingRefreshRunnable implements Runnable {
    final SettingActivity activity;

    SettingRefreshRunnable(SettingActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void run() {
        SettingActivity.clearSecretInput(activity);
    }
}
