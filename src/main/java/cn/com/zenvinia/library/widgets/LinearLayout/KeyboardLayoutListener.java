/*
 * Global layout callback that shrinks or restores the content view's height as the soft keyboard
 * opens and closes.
 */
package cn.com.zenvinia.library.widgets.LinearLayout;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

import cn.com.zenvinia.library.utils.DeviceCompat;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.jiajixin.nuwa.Hack;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardHelper helper;

    KeyboardLayoutListener(KeyboardHelper helper) {
        this.helper = helper;
        // Refers to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onGlobalLayout() {
        // Once the activity is gone the listener unregisters itself and does nothing more.
        if (helper.activityRef == null || helper.activityRef.get() == null) {
            helper.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(helper.layoutListener);
            return;
        }
        Activity activity= helper.activityRef.get();
        Rect r = new Rect();
        this.helper.contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // Work is done only when the visible height changes; previousHeight caches the last value
        // so repeated layout passes are skipped.
        if (visibleHeight != helper.previousHeight) {
            int rootHeight = this.helper.contentView.getRootView().getHeight();
            int status_height = DisplayUtil.getStatusBarHeight(activity);
            // Keyboard height: with a 1920 px root, a 60 px status bar and 1060 px visible, the
            // difference is 800. That is above 1920 / 4 = 480, so the content height becomes 1120.
            int heightDifference = rootHeight - visibleHeight - status_height;
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                // Applied after the difference is computed, so on older releases it changes only
                // the threshold and the heights assigned below.
                rootHeight -= status_height;
            }
            // A large height difference means the soft keyboard is showing
            if (heightDifference > rootHeight / 4) {
                this.helper.contentParams.height = rootHeight - heightDifference;
                DeviceCompat.getInstance();
                if (DeviceCompat.isSchDevice()){
                    this.helper.contentParams.height -= status_height;
                }
            } else {
                this.helper.contentParams.height = rootHeight;
            }

            // The new height takes effect only after a fresh layout pass.
            this.helper.contentView.requestLayout();
            this.helper.previousHeight = visibleHeight;
        }

    }
}
