/*
 * Handles the footer row of the album list. When the fragment is attached to a LocalAlbumActivity
 * whose canSelectMore allows another pick, it starts CameraUtil.pickImage with request code 98;
 * otherwise the click does nothing.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.CameraUtil;

/** 从系统 选取点击事件 */
final class SelectFromSystemClickListener implements View.OnClickListener {
    final AlbumFragment fragment;

    SelectFromSystemClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(this.fragment.getActivity() != null && this.fragment.getActivity() instanceof LocalAlbumActivity) {
            LocalAlbumActivity activity = (LocalAlbumActivity)this.fragment.getActivity();
            if(activity.canSelectMore()) {
                CameraUtil.pickImage(activity, 98);
            }
        }
    }
}
