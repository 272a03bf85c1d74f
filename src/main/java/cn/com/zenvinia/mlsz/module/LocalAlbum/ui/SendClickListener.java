/*
 * Confirms from the preview. The remaining previewPhotos go back with RESULT_OK under the same key
 * the album reads, and then the preview finishes.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Finishes the preview, handing back the pictures still in it under "key_preview_photo".
 */
final class SendClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    SendClickListener(GalleryActivity activity) {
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
