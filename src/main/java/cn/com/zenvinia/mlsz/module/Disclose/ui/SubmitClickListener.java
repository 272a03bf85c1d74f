/*
 * Checks and sends the appraisal typed in ExclaimActivity. The checks run in order, and the first
 * one that fails shows its notice and stops: login, non-empty text, at least 10 characters, a
 * speed score and a quality score. When all pass, it shows a wait dialog and posts a
 * DoHavePublishRequest with the item id, the text and both scores through the activity's
 * DiscloseApi.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.DoHavePublishRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.lang.ref.WeakReference;

final class SubmitClickListener implements View.OnClickListener {
	final ExclaimActivity activity;

	SubmitClickListener(ExclaimActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Analytics.onEvent("1128");
		if (!LoginDataManager.getInstance().checkLoginOrJump(activity, null)) {
			activity.showNotifyMessage(activity.getString(R.string.please_login));
			return;
		}

		// Trimming comes first, so leading and trailing spaces don't count toward the minimum; "
		// abc  " counts as 3.
		String exclaimText = activity.exclaimEdit.getText().toString().trim();
		if (TextUtils.isEmpty(exclaimText) && "".equals(exclaimText)) {
			activity.showNotifyMessage(R.string.exclaim_empty_notice);
			return;
		}

		// Counts chars, so 9 characters are rejected and 10 pass.
		if (exclaimText.length() < 10) {
			activity.showNotifyMessage(R.string.exclaim_lessthan10words);
			return;
		}

		if (activity.speedScore == 0) {
			activity.showNotifyMessage(R.string.exclaim_speed_tip);
			return;
		}

		if (activity.qualityScore == 0) {
			activity.showNotifyMessage(R.string.exclaim_quality_tip);
			return;
		}

		activity.showWaitDialog("发布中...");
		DiscloseApi manager = activity.discloseManager;
		DoHavePublishRequest request = new DoHavePublishRequest(activity.newId, exclaimText, activity.speedScore, activity.qualityScore);
		String url = ServerConfig.apiBaseUrl + "complaint/doAppraise";
		request.dbTaskId = 119;
		// Through the weak reference, the request does not keep the activity alive if it closes
		// before the reply arrives.
		request.callback = new WeakReference<>(activity);
		request.url = url;
		manager.sendPostRequest(request);
	}
}
