/*
 * Click handler that asks the server to collect the activity shown in ActivitiesDetailActivity.
 * Each click logs an analytics event. If the login check returns false, it shows a please-login
 * message. Otherwise it sends a collect POST through the activity's request manager, with the
 * activity as its callback.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Activities.request.CollectActivityTask;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

final class ActivitiesDetailCollectClickListener implements View.OnClickListener {

	final ActivitiesDetailActivity activity;

	ActivitiesDetailCollectClickListener(ActivitiesDetailActivity activity) {
		this.activity = activity;
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		Analytics.onEvent("1095");
		final boolean checkLogin = LoginDataManager.getInstance().checkLoginOrJump(activity, null);

		if (!checkLogin) {
			activity.showNotifyMessage(activity.getString(R.string.please_login));
		} else {
			CollectActivityTask collectTask = new CollectActivityTask(activity.activityId);
			collectTask.dbTaskId = 209;
			// Held weakly so the pending request does not keep a finished activity in memory; the
			// answer comes back tagged with id 209.
			collectTask.callback = new WeakReference<>(activity);
			collectTask.url = ServerConfig.apiBaseUrl + "activity/collect";
			activity.requestManager.sendPostRequest(collectTask);
		}
	}
}
