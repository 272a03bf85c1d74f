/*
 * Download listener that ignores start and progress and acts only on completion. There it creates
 * a notification manager and a fresh notification and passes them, with the task id, result and
 * url, to SettingActivity.onDownloadFinished. Unlike DownloadProgressListener it needs no earlier
 * callback, because onFinish builds everything it uses.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.com.zenvinia.library.download.DownloadListener;
import cn.com.zenvinia.library.download.DownloadResult;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class DownloadStartListener implements DownloadListener {
    final String url;
    final SettingActivity activity;

    DownloadStartListener(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void onDownloadStart() {
    }

    @Override
    public final void onProgress(int taskId, long current, long total) {
    }

    @Override
    public final void onFinish(int taskId, DownloadResult result) {
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // This notification gets no content view, because this listener never shows progress.
        Notification notification = new Notification(R.drawable.ic_launcher, "app下载", System.currentTimeMillis());
        SettingActivity.onDownloadFinished(activity, taskId, result, url, notificationManager, notification);
    }
}
