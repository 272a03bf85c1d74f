/*
 * Closes the host LocalAlbumActivity on any click of the view it is attached to.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final LocalAlbumActivity activity;

    CloseClickListener(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
