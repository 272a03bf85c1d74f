/*
 * Reports the result of a share through the SDK callbacks: a cancel hides the wait dialog, and
 * completion and error each show a message.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareUiListener implements IUiListener {
	final DetailActivity activity;

	ShareUiListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		activity.hideWaitDialog();
	}

	@Override
	public final void onComplete(Object o) {
		activity.showNotifyMessage("分享成功！");
	}

	@Override
	public final void onError(UiError uiError) {
		activity.showNotifyMessage("分享失败！");
	}
}
