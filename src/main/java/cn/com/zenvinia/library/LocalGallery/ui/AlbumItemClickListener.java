/*
 * Opens a bucket's single-album page when its row is clicked, restoring the scroll position the
 * activity saved for that bucket id, or 0 if none is saved.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumFragment fragment;

    AlbumItemClickListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalAlbumActivity activity = (LocalAlbumActivity)this.fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored.
        if(activity != null) {
            BucketInfo bucket = this.fragment.adapter.getBucket(position);
            // Missing buckets, buckets with no images and unnamed buckets show a toast instead of
            // opening an empty page.
            if(bucket == null || bucket.getImageCount() <= 0L || bucket.getName() == null || bucket.getName().length() == 0) {
                this.fragment.showToast("该分类为空！");
                return;
            }

            int index = 0;
            Integer integer = (Integer) activity.bucketScrollPositions.get(bucket.getId());
            if(integer != null) {
                index = integer.intValue();
            }

            // 切换到 单独相册 浏览状态
            activity.switchPage(LocalAlbumActivity.PAGE_STATUS.PAGE_SINGLE_ALBUM, true, bucket, index);
        }
    }
}
