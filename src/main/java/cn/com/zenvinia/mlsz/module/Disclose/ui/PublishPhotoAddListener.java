/*
 * Logs an analytics event and opens the photo album when the add-photo control is clicked, handing
 * CameraUtil.openAlbum the publish screen and its list of selected images.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.CameraUtil;

/**
 * 点击添加图片监听器
 * */
final class PublishPhotoAddListener implements View.OnClickListener {
	final PublishTopicActivity publishActivity;

	PublishPhotoAddListener(PublishTopicActivity activity) {
		publishActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		Analytics.onEvent("1076");
		CameraUtil
				.openAlbum(publishActivity, publishActivity.selectedImages);
	}
}
