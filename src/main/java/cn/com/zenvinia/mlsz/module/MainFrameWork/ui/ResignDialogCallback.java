/*
 * Handles the dialog shown by ResignActivity. Confirm opens the login screen and finishes the
 * current activity; cancel hands control to the activity's backToMain.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Intent;

import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.jiajixin.nuwa.Hack;

final class ResignDialogCallback implements ConfirmListener {

    final ResignActivity activity;

    ResignDialogCallback(ResignActivity activityParam) {
        this.activity = activityParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.backToMain();
    }
}
