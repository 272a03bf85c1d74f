/*
 * Receives the outcome of a Tencent share and shows a notice for success, error or cancel. Only
 * cancel also hides the wait dialog; success and error leave it as it is.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.jiajixin.nuwa.Hack;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareResultListener implements IUiListener {
    final SettingActivity activity;

    ShareResultListener(SettingActivity activity) {
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onComplete(Object response) {
        activity.showNotifyMessage("分享成功！");
    }

    @Override
    public final void onError(UiError uiError) {
        activity.showNotifyMessage("分享失败！");
    }

    @Override
    public final void onCancel() {
        activity.showNotifyMessage("取消分享！");
        activity.hideWaitDialog();
    }
}
