/*
 * Runnable that shows a toast from a string resource id using the application context rather than
 * the activity. Any error from the toast call is printed and swallowed.
 */
package cn.com.zenvinia.library.base;

import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.mlsz.app.AppApplication;

final class ShowToastResRunnable implements Runnable {

    final AppBaseActivity activity;
    final int resId;

    ShowToastResRunnable(AppBaseActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void run() {
        try {
            ToastUtils.show(AppApplication.instance, resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
