/*
 * Tracks an update download started from UpdateConfirmListener and mirrors it in a custom
 * notification and in the settings screen's version label. onDownloadStart must run first because
 * it creates the notification manager and the notification that onProgress and onFinish use.
 * progress is shared with ProgressTextRunnable, which reads it when it runs on the UI thread.
 * Finishing hands the result to SettingActivity.onDownloadFinished.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import cn.com.zenvinia.library.download.DownloadListener;
import cn.com.zenvinia.library.download.DownloadResult;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class DownloadProgressListener implements DownloadListener {
    Notification notification;
    NotificationManager notificationManager;
    final UpdateConfirmListener owner;

    /**
     * Last whole percent shown; it starts at 0, so the first refresh comes once the download
     * reaches 1%.
     */
    int progress = 0;

    DownloadProgressListener(UpdateConfirmListener owner) {
        this.owner = owner;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onDownloadStart() {
        notificationManager = (NotificationManager) owner.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.ic_launcher, "app下载", System.currentTimeMillis());
        notification.contentView = new RemoteViews(owner.activity.getPackageName(), R.layout.layout_notification);
    }

    @Override
    public final void onProgress(int taskId, long current, long total) {
        // Integer percent; for example, 512 of 2048 gives 25. Refreshes happen only when this
        // rises, so there is at most one per percent point and never one going backwards.
        long percent = current * 100 / total;
        if (percent > progress) {
            progress = (int) percent;
            notification.contentView.setProgressBar(R.id.pb, 100, progress, false);
            notification.contentView.setTextViewText(R.id.down_tv, "《美丽深圳app》下载");
            notification.contentView.setTextViewText(R.id.id_progress_tv, progress + "%");
            notificationManager.notify(taskId, notification);
            // The label goes through runOnUiThread because views may only be changed on the UI
            // thread.
            owner.activity.runOnUiThread(new ProgressTextRunnable(this));
        }
    }

    @Override
    public final void onFinish(int taskId, DownloadResult result) {
        owner.activity.checkVersionNote.setText("发现新版本，点击安装");
        // Passes on the same notification built in onDownloadStart, so its content view still
        // holds the last progress shown.
        SettingActivity.onDownloadFinished(owner.activity, taskId, result, owner.url, notificationManager, notification);
    }
}
