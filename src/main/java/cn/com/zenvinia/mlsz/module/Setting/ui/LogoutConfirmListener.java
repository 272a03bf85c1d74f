/*
 * Answers the logout confirmation dialog. Cancel just closes it; confirm logs out through the
 * activity's loginManager, closes the dialog, shows a notice and finishes the settings screen.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

final class LogoutConfirmListener implements ConfirmListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onCancel() {
        activity.hideConfirmDialog();
    }

    @Override
    public final void onConfirm() {
        activity.loginManager.logout();
        activity.hideConfirmDialog();
        activity.showNotifyMessage("注销成功!");
        activity.finish();
    }
}
