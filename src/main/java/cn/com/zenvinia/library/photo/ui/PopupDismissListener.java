package cn.com.zenvinia.library.photo.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the dimming the album button puts on the window while the popup shows.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PictureSelectActivity activity;

    PopupDismissListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
