/*
 * Opens the photo preview of an AnnounceDetailActivity when an image in a text view is clicked.
 * Each image URL in the clicked list becomes a LocalImageInfo before being handed over.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import cn.com.zenvinia.library.widgets.TextView.ImageClickListener;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

final class ImagePreviewListener implements ImageClickListener {
    final AnnounceDetailActivity activity;

    ImagePreviewListener(AnnounceDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onImageClick(int index, List<String> list) {
        // A null or empty list does nothing; the clicked index is passed on unchanged and is not
        // range-checked here.
        if (list != null && list.size() > 0) {
            List<LocalImageInfo> images = new ArrayList<>();
            for (String url : list) {
                images.add(LocalImageInfo.fromPath(url));
            }
            activity.toPhotoPreviewFragment(index, images);
        }
    }
}
