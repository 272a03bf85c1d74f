/*
 * Opens a one-image preview on HotFragment for the url, name and description given at
 * construction; unlike EventImagePreviewClickListener it logs no analytics event.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

final class ImagePreviewClickListener implements View.OnClickListener {
    final String imageUrl;
    final String imageName;
    final String imageDesc;
    final HotFragment previewer;

    ImagePreviewClickListener(HotFragment previewer, String imageUrl, String imageName, String imageDesc) {

        this.previewer = previewer;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
        this.imageDesc = imageDesc;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty url is ignored, so tapping a view with no image does nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            List<LocalImageInfo> list = new ArrayList<LocalImageInfo>();
            list.add(LocalImageInfo.create(imageUrl, imageName, imageDesc));
            previewer.showPhotoPreview(list);
        }
    }
}
