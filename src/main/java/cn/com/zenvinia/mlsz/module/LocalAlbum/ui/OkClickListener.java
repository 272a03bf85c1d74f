/*
 * Confirms the album choice. The activity's selected list goes back under "key_preview_photo" with
 * RESULT_OK, and then the activity finishes.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Finishes the album with the chosen pictures under "key_preview_photo".
 */
final class OkClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    OkClickListener(AlbumActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        // The list is read at click time, so it includes marks made after this listener was
        // created.
        data.putParcelableArrayListExtra("key_preview_photo", activity.selectedItems);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
