/*
 * Starts the preview of the current selection and passes the limit as "photo_num". The result
 * comes back with request code 1.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Opens the chosen pictures in GalleryActivity from the first one, with request code 1, which
 * onActivityResult reconciles.
 */
final class PreviewClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    PreviewClickListener(AlbumActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // "position" is put as the String "0" and "ID" as the int 0. A reader must use the getter
        // for the matching type.
        intent.putExtra("position", "0");
        intent.putExtra("ID", 0);
        intent.putExtra("photo_num", activity.photoNum);
        intent.putParcelableArrayListExtra("key_preview_photo", activity.selectedItems);
        activity.startActivityForResult(intent, 1);
    }
}
