package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

/**
 * Confirm installs the APK at url and leaves the dialog open; cancel closes it and records the same ignore time
 * as UpdateDialogCallback.
 */
final class ConfirmDialogCallback implements ConfirmListener {
    final MainActivity activity;
    final String url;

    ConfirmDialogCallback(MainActivity activityParam, String urlParam) {
        activity = activityParam;
        url = urlParam;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void onConfirm() {
        AppUtils.installApk(activity, url);
    }

    @Override
    public void onCancel() {
        activity.hideConfirmDialog();
        //忽略更新，记录忽略时间
        PrefsUtils.putLong("SP_VALUE_IGNORE_TIME", System.currentTimeMillis());
    }

}
