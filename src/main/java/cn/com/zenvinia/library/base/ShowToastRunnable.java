/*
 * Runnable that shows the given message as a toast, using the application context rather than the
 * stored activity.
 */
package cn.com.zenvinia.library.base;

import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.app.AppApplication;

final class ShowToastRunnable implements Runnable {

    final AppBaseActivity activity;
    final CharSequence message;

    ShowToastRunnable(AppBaseActivity activity, CharSequence message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(AppApplication.instance, message);
    }
}
