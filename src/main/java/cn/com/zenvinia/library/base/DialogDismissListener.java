/*
 * Dismiss listener that clears the activity's mSelectDialog reference, so it no longer points at a
 * closed dialog.
 */
package cn.com.zenvinia.library.base;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

    final AppBaseActivity activity;

    DialogDismissListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mSelectDialog = null;
    }
}
