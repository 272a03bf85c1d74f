package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Closes the album when its back button is clicked.
 */
final class AlbumBackListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumBackListener(AlbumActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
