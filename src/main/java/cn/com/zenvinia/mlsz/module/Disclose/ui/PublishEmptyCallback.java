/*
 * Upload result callback whose onResult takes no action, so any result passed to it is discarded.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import cn.com.zenvinia.library.upload.ResultCallback;
import cn.com.zenvinia.library.upload.UploadResult;

/**
 * 上传空回调
 * */
final class PublishEmptyCallback implements ResultCallback {
	final PublishTopicActivity publishActivity;

	PublishEmptyCallback(PublishTopicActivity activity) {
		publishActivity = activity;
	}

	@Override
	public final void onResult(UploadResult result) {
	}
}
