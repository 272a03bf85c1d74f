/*
 * Shares the selected item only when the detail's share info is loaded and its complaint URL, icon
 * URL and share text are all non-empty. With no info it shows a message; with any of those fields
 * empty it returns silently.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.TextUtils;

import cn.com.zenvinia.library.widgets.dialog.ShareItem;
import cn.com.zenvinia.library.widgets.dialog.ShareItemListener;

final class ShareListener implements ShareItemListener {
	final DetailActivity activity;

	ShareListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onShareItemSelected(ShareItem shareItem) {
		if (activity.shareInfo != null) {
			if (TextUtils.isEmpty(activity.shareInfo.getComplaint_url()) || TextUtils.isEmpty(activity.shareInfo.getIcon_url()) ||
					TextUtils.isEmpty(activity.shareInfo.getShare_text())) {
				return;
			}
			activity.share(shareItem);
		} else {
			activity.showNotifyMessage("信息不全，不能分享！");
		}
	}
}
