package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * Takes the shown picture out of the preview and updates the count on the finish button. When
 * the last one goes, the empty list is handed back and the preview closes.
 */
final class DeleteClickListener implements View.OnClickListener {
    final GalleryActivity activity;

    DeleteClickListener(GalleryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View v) {
        if (activity.views == null || activity.views.isEmpty()) {
            return;
        }
        int index = activity.viewPager.getCurrentItem();
        activity.previewPhotos.remove(index);
        activity.views.remove(index);
        if (activity.previewPhotos.isEmpty()) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("key_preview_photo", activity.previewPhotos);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            return;
        }
        int num = activity.getIntent().getIntExtra("photo_num", 0);
        activity.sendText = "(" + activity.previewPhotos.size() + "/" + num + ")" + activity.getString(R.string.finish);
        activity.sendButton.setText(activity.sendText);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.pageIndex = activity.viewPager.getCurrentItem();
    }
}
