/*
 * Writes the current download percent into the settings screen's version label;
 * DownloadProgressListener posts it to the UI thread. It reads progress when it runs, so it may
 * show a newer value than the one at posting.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import cn.jiajixin.nuwa.Hack;

final class ProgressTextRunnable implements Runnable {
    final DownloadProgressListener owner;

    ProgressTextRunnable(DownloadProgressListener owner) {
        this.owner = owner;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public final void run() {
        owner.owner.activity.checkVersionNote.setText("发现新版本 (" + owner.progress + "%)");
    }
}
