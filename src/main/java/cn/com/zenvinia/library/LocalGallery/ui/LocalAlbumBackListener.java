/*
 * Sends the host LocalAlbumActivity back to its album list whenever the attached view is clicked.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

final class LocalAlbumBackListener implements View.OnClickListener {
    final LocalAlbumActivity activity;

    LocalAlbumBackListener(LocalAlbumActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.backToAlbumList();
    }
}
