/*
 * Any click finishes the picker directly, and no result is set here, unlike the done button.
 */
package cn.com.zenvinia.library.photo.ui;

import android.view.View;

/**
 * Leaves the picker without a result.
 */
final class BackButtonListener implements View.OnClickListener {
    final PictureSelectActivity activity;

    BackButtonListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
