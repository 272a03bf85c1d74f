/*
 * Cancels the album. RESULT_CANCELED is set before finish, so the caller gets the cancel code with
 * no data.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.app.Activity;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * Leaves the album without handing back a selection.
 */
final class CancelClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    CancelClickListener(AlbumActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
