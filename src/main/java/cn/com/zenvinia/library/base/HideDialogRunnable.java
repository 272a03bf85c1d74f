/*
 * Runnable wrapping the activity's hideDialog so the call can be posted and run later.
 */
package cn.com.zenvinia.library.base;

final class HideDialogRunnable implements Runnable {

    final AppBaseActivity activity;

    HideDialogRunnable(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideDialog();
    }
}
