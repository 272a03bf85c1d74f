/*
 * Handles a tap on a photo cell, using the LocalImageInfo stored under tag key -111 on the tapped
 * view. The camera entry asks the album activity to take a photo; any other photo has its
 * selection flipped through the activity, and the list is redrawn. Taps do nothing when the host
 * is not a LocalAlbumActivity or the view carries no photo.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.jiajixin.nuwa.Hack;

final class PhotoCellClickListener implements View.OnClickListener {
    final LocalClusterPhotoListFragment fragment;

    PhotoCellClickListener(LocalClusterPhotoListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(final View v) {
        LocalAlbumActivity albumActivity = null;
        if (fragment.getActivity() != null && fragment.getActivity() instanceof LocalAlbumActivity) {
            albumActivity = (LocalAlbumActivity) fragment.getActivity();
        }
        if (albumActivity == null)
            return;

        final LocalImageInfo photo = (LocalImageInfo) v.getTag(-111);
        if (photo == null)
            return;

        if (photo.isCameraItem()) {
            albumActivity.takePhoto();
        } else {
            if (!fragment.isPhotoSelected(photo)) {
                albumActivity.selectImage(photo);
            } else {
                albumActivity.deselectImage(photo);
            }
            ((LocalAlbumActivity) fragment.getActivity()).isMultiMode();
            fragment.photoListView.getRefreshableView().invalidateViews();
        }
    }
}
