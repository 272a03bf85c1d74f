package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Goes back to the album. The pictures still in the preview are handed back, so deletions made
 * here are kept.
 */
final class GalleryBackListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryBackListener(GalleryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("key_preview_photo", activity.previewPhotos);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
