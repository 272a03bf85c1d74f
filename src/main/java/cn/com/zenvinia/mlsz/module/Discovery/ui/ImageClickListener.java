/*
 * Turns the row's ImageItem paths into LocalImageInfo entries in list order and hands them, with
 * the tapped index, to the activity's photo preview.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the photo preview on every image of the row, starting at the tapped one.
 */
final class ImageClickListener implements View.OnClickListener {
    final AppBaseActivity activity;
    /**
     * Index in images of the tapped picture, where the preview opens; 2 opens the third image.
     */
    final int position;
    final List<ImageItem> images;

    ImageClickListener(AppBaseActivity activity, int position, List<ImageItem> images) {
        this.activity = activity;
        this.position = position;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        // A new list is built on each click from the images list as it stands at that moment.
        List<LocalImageInfo> infos = new ArrayList<LocalImageInfo>();
        for (ImageItem item : images) {
            infos.add(LocalImageInfo.fromPath(item.getImagePath()));
        }
        activity.toPhotoPreviewFragment(position, infos);
    }
}
