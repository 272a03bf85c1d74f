/*
 * Removes a selected photo when its delete control is clicked, keeping the image list, the count
 * label and the grid in step.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;

/**
 * 点击删除图片监听器
 * */
final class PhotoRemoveClickListener implements View.OnClickListener {
	final PublishTopicActivity publishActivity;

	PhotoRemoveClickListener(PublishTopicActivity activity) {
		publishActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		Analytics
				.onEvent("1077");
		// The tag holds the photo's grid cell; its index picks both the list entry and the view to
		// remove, and -1 for a cell outside the grid does nothing.
		int position = publishActivity.photoGridLayout.indexOfChild((View) v
				.getTag());
		if (position >= 0) {
			// 从选择的图片列表中移除图片
			if (position < publishActivity.selectedImages.size()) {
				publishActivity.selectedImages.remove(position);
				publishActivity.photoNumTextView
						.setText(publishActivity.selectedImages.size() + "");
			}
			// 从UI中删除
			if (position < publishActivity.photoGridLayout.getChildCount()) {
				publishActivity.photoGridLayout.removeViewAt(position);
				// 增加添加图片的按钮
				publishActivity.updateAddButtonVisibility();
			}
		}
	}
}
