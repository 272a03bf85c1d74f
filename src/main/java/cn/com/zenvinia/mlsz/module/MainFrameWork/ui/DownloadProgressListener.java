/*
 * Tracks the update download started from the update dialog and mirrors it in a custom status-bar
 * notification. onDownloadStart must run first, because it creates the notification manager and
 * the notification that onProgress and onFinish use. onProgress reposts the notification only when
 * the whole percent rises. onFinish passes the result and the app URL from the activity's update
 * info to the main activity.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import cn.com.zenvinia.library.download.DownloadListener;
import cn.com.zenvinia.library.download.DownloadResult;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class DownloadProgressListener implements DownloadListener {

    final UpdateDialogCallback owner;

    DownloadProgressListener(UpdateDialogCallback ownerParam) {
        this.owner = ownerParam;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Highest whole percent shown so far; it starts at 0, so a 0% report posts nothing.
     */
    private int progress = 0;

    NotificationManager notificationManager;

    Notification notification;

    @Override
    public void onDownloadStart() {
        owner.parent.activity.showNotifyMessage("正在下载...");
        notificationManager = (NotificationManager) owner.parent.activity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.ic_launcher, "app下载",
                System.currentTimeMillis());
        notification.contentView = new RemoteViews(
                owner.parent.activity.getPackageName(),
                R.layout.layout_notification);
    }

    @Override
    public void onProgress(int id, long soFarBytes, long totalBytes) {
        // Integer percent: for example, 512 of 2048 bytes gives 25. A totalBytes of 0 makes this
        // long division throw ArithmeticException.
        long progress = soFarBytes * 100 / totalBytes;
        // Skipping equal or lower values means the notification is reposted at most about 100
        // times per download.
        if (progress > this.progress) {
            this.progress = (int) progress;
            notification.contentView
                    .setProgressBar(R.id.pb, 100, this.progress, false);
            notification.contentView.setTextViewText(R.id.down_tv, "《美丽深圳app》下载");
            notification.contentView.setTextViewText(R.id.id_progress_tv, this.progress + "%");
            notificationManager.notify(id, notification);
        }
    }

    @Override
    public void onFinish(int id, DownloadResult result) {
        // If the activity has no update info, the finish result is dropped and nothing further
        // happens.
        if (owner.parent.activity.updateInfo != null) {
            String url = owner.parent.activity.updateInfo.getApp_url();
            owner.parent.activity.handleUpdateDownload(id, result, url, notificationManager, notification);
        }
    }
}
