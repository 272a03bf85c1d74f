/*
 * Answers the update dialog. Cancel closes it; confirm closes it and queues the update url on the
 * DownloadManager singleton with a DownloadProgressListener. That listener later reads this
 * object's activity and url.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.com.zenvinia.library.download.DownloadManager;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

final class UpdateConfirmListener implements ConfirmListener {
    final String url;
    final SettingActivity activity;

    UpdateConfirmListener(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onCancel() {
        activity.hideConfirmDialog();
    }

    @Override
    public final void onConfirm() {
        activity.hideConfirmDialog();
        DownloadManager.getInstance().enqueue(url, null, new DownloadProgressListener(this));
    }
}
