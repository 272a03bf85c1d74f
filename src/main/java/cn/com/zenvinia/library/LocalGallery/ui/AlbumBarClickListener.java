/*
 * Dispatches clicks on the album bar by view id: finish with the current selection, preview the
 * selected images from the start, or flip the original-image checkbox.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.R;

final class AlbumBarClickListener implements View.OnClickListener {
    final LocalAlbumActivity activity;

    AlbumBarClickListener(LocalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.local_photo_ok) {
            // 完成
            this.activity.finishWithSelection();
        } else if(id == R.id.local_photo_prev) {
            // 预览
            this.activity.showPhotoPreview(0, this.activity.selectedImages, 0);
        } else if(id == R.id.id_activity_album_picture_ll) {
            // Changing the state through setChecked also fires the checkbox's change listener, if
            // one is registered.
            boolean flag =  !this.activity.originalCheckBox.isChecked();
            this.activity.originalCheckBox.setChecked(flag);
        }
    }
}
