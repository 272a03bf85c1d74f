/*
 * Opens a one-image preview on HotFragment when the view is tapped, after logging an analytics
 * event; the image's url, name and description are fixed when the listener is built.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

final class EventImagePreviewClickListener implements View.OnClickListener {
    final String imageUrl;
    final String imageName;
    final String imageDesc;
    final HotFragment previewer;

    EventImagePreviewClickListener(HotFragment previewer, String imageUrl, String imageName, String imageDesc) {

        this.previewer = previewer;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
        this.imageDesc = imageDesc;
    }

    @Override
    public final void onClick(View v) {
        Analytics.onEvent("1144");
        // A null or empty url skips the preview, but the event above has already been logged.
        if (!TextUtils.isEmpty(imageUrl)) {
            List<LocalImageInfo> list = new ArrayList<LocalImageInfo>();
            // The preview takes a list, so the single image is wrapped in a one-element list.
            list.add(LocalImageInfo.create(imageUrl, imageName, imageDesc));
            previewer.showPhotoPreview(list);
        }
    }
}
