/*
 * Opens the photo preview on a long press. The pressed photo is looked up in a copy of the
 * fragment's photos with the first entry removed, and that list and the found index go to the
 * album activity. The camera entry takes a photo instead, and the press is always consumed.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;

final class PhotoLongClickListener implements View.OnLongClickListener {
    final LocalClusterPhotoListFragment fragment;

    PhotoLongClickListener(LocalClusterPhotoListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final boolean onLongClick(View v) {
        LocalAlbumActivity albumActivity = null;
        if (fragment.getActivity() != null && fragment.getActivity() instanceof LocalAlbumActivity) {
            albumActivity = (LocalAlbumActivity) fragment.getActivity();
        }
        if (albumActivity == null)
            return true;

        final LocalImageInfo photo = (LocalImageInfo) v.getTag(-111);
        if (photo == null)
            return true;

        if (photo.isCameraItem()) {
            albumActivity.takePhoto();
        } else {
            // Example: photos [A, B, C, D] and a press on C give the list [B, C, D] and position
            // 1; a photo that is not found opens nothing.
            ArrayList<LocalImageInfo> list = new ArrayList<>(fragment.photos);
            if (list.size() > 0) {
                list.remove(0);
            }

            int position = list.indexOf(photo);
            if (position != -1) {
                PreviewData data = new PreviewData(list, position);
                if (!albumActivity.isFinishing()) {
                    albumActivity.showPhotoPreview(1, data.images, data.position);
                }
            }
        }
        return true;
    }
}
