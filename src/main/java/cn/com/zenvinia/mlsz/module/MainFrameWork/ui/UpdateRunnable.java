/*
 * Holds everything needed to show the update prompt. When run, it opens the main activity's
 * confirm dialog with the title, the update's content text, the tip and a "立即更新" confirm label.
 * UpdateDialogCallback later reads forceExit and downloadUrl from this object.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateAns;
import cn.jiajixin.nuwa.Hack;

final class UpdateRunnable implements Runnable {

    final MainActivity activity;

    final String title;

    final CloudSetting$CheckUpdateAns updateInfo;

    final String tip;

    final boolean forceExit;

    final String downloadUrl;

    UpdateRunnable(
        MainActivity activityparam,
        String titleParam,
        CloudSetting$CheckUpdateAns updateInfoParam,
        String tipParam,
        boolean forceExitParam,
        String downloadUrlParam) {
        this.activity = activityparam;
        this.title = titleParam;
        this.updateInfo = updateInfoParam;
        this.tip = tipParam;
        this.forceExit = forceExitParam;
        this.downloadUrl = downloadUrlParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.showConfirmDialog(title, updateInfo.getContent(), tip, "立即更新", new UpdateDialogCallback(this));
    }
}
