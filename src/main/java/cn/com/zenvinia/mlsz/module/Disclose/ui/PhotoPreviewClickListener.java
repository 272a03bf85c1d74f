/*
 * Opens the preview for a selected photo when its grid cell is clicked.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

/**
 * 点击预览监听
 * */
final class PhotoPreviewClickListener implements View.OnClickListener {
	final PublishTopicActivity publishActivity;

	PhotoPreviewClickListener(PublishTopicActivity activity) {
		publishActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag holds the photo's grid cell, and that cell's index is used as the index into
		// selectedImages, so both must keep the same order; -1 or any index past the list is
		// ignored.
		int position = publishActivity.photoGridLayout.indexOfChild((View) v
				.getTag());
		if (position >= 0 && position < publishActivity.selectedImages.size())
			publishActivity.toPhotoPreviewFragment(0, position,
					publishActivity.selectedImages);
	}
}
