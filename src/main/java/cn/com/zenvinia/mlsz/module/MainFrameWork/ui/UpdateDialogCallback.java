/*
 * Answers the update dialog built by UpdateRunnable. Confirm shows a progress dialog, queues the
 * download with a DownloadProgressListener and closes the dialog. Cancel closes the dialog, then
 * either finishes the activity or records the current time as the ignore time.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.com.zenvinia.library.download.DownloadManager;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.jiajixin.nuwa.Hack;

final class UpdateDialogCallback implements ConfirmListener {

    final UpdateRunnable parent;

    UpdateDialogCallback(UpdateRunnable parentParam) {
        this.parent = parentParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        parent.activity.showDownProgressDlg();
        DownloadManager.getInstance().enqueue(parent.downloadUrl, null,
            new DownloadProgressListener(this));
        parent.activity.hideConfirmDialog();
    }

    @Override
    public void onCancel() {
        parent.activity.hideConfirmDialog();
        // When forceExit is set, declining ends the activity and no ignore time is stored.
        if (parent.forceExit) {
            parent.activity.finish();
        } else {
            //忽略更新，记录忽略时间
            PrefsUtils.putLong("SP_VALUE_IGNORE_TIME", System.currentTimeMillis());
        }
    }
}
