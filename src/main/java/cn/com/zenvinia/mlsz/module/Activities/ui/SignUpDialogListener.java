/*
 * Answers the sign-up confirm dialog of ActivitiesDetailActivity. Cancel only hides the dialog.
 * Confirm shows a wait dialog, posts a SignupTask for the activity's id with task id 207 to the
 * activity/signUp address, then hides the dialog, and the result returns to the activity through a
 * weak reference.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.mlsz.module.Activities.request.SignupTask;

import java.lang.ref.WeakReference;

final class SignUpDialogListener implements ConfirmListener {

    final ActivitiesDetailActivity activity;

    SignUpDialogListener(ActivitiesDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onCancel() {
        activity.hideConfirmDialog();
    }

    @Override
    public final void onConfirm() {
        activity.showWaitDialog("报名中...");
        SignupTask task = new SignupTask(activity.activityId);
        task.dbTaskId = 207;
        task.callback = new WeakReference<>(activity);
        task.url = ServerConfig.apiBaseUrl + "activity/signUp";
        activity.requestManager.sendPostRequest(task);
        activity.hideConfirmDialog();
    }
}
