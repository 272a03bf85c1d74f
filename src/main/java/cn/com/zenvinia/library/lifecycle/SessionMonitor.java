/*
 * Counts started activities to tell when the app moves between foreground and background, and acts
 * on those moves. When onStarted raises the count to 1, not right after a configuration change, it
 * resumes Glide requests. It also refreshes user data on MainActivity if the last request is over
 * 30 minutes old, and shows the re-login screen if a pending flag is set. When onStopped drops the
 * count to 0, it pauses Glide. The re-login flag and message live both in fields and in
 * preferences: the constructor loads them and setNeedLoginOut writes them, so they survive a
 * process restart.
 */
package cn.com.zenvinia.library.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.LazyHolder;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.ResignActivity;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.UserDataRequest;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.bumptech.glide.Glide;
import com.tencent.android.tpush.XGPushConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 监控Activity的生命周期，统计处于前台的Activity数量，并在应用回到前台时处理用户信息刷新和重新登录
 * 
 * @see ActivityObserver
 */
public class SessionMonitor implements ActivityObserver, FragmentObserver {
	/**
	 * Number of activities between onStarted and onStopped; stays correct only if every start is
	 * paired with a stop.
	 */
	public int activityCount;

	public Class<?> lastActivityClass;

	public HashMap<String, Object> lastActivityValues;

	public final static SessionMonitor getInstance() {
		return holder.get();
	}
	
	private static final String TAG = SessionMonitor.class.getSimpleName();

	/**
	 * Builds the single instance on first get; the constructor is package-private, so other code
	 * goes through getInstance.
	 */
	private static LazyHolder<SessionMonitor, Void> holder = new SessionMonitorFactory();
	
	/**
	 * Restores any re-login request saved before the process last ended.
	 */
	SessionMonitor() {
		needLoginOut = PrefsUtils.getBoolean(needLoginOutKey);
		loginOutMsg = PrefsUtils.getString(loginOutMsgKey);
	}

	@Override
	public final void onCreated(Activity activity, Bundle state) {

	}

	/**
	 * Set by onStopped when the stopped activity is being recreated, and read and cleared by the
	 * next onStarted.
	 */
	private boolean changingConfigurations;

	@Override
	public final void onStarted(Activity activity) {
		if (activity != null) {
			Class<?> clazz = activity.getClass();
			// Records only when the class changes, so a second instance of the same class keeps
			// the values copied from the first.
			if (lastActivityClass != clazz) {
				lastActivityClass = clazz;
				if (activity instanceof AppBaseActivity) {
					HashMap<String, Object> values = ((AppBaseActivity) activity).getValueList();
					if (values != null) {
						// A copy, so later edits to the activity's own map do not change the saved
						// values.
						lastActivityValues = new HashMap<String, Object>(values);
					}
				}
			}
		}

		activityCount++;

		// For example, on a rotation the old activity stops, count becomes 0 and the flag is set;
		// the recreated one starts, count becomes 1, but this branch is skipped, so a rotation is
		// not treated as a return to the foreground.
		if (activityCount == 1 && !changingConfigurations)
		{
			Glide.with(AppApplication.instance).resumeRequests();

			// 回到前台且当前是MainActivity时，若距上次请求超过30分钟，则重新获取用户信息
			if (activity != null && activity instanceof MainActivity) {
				LoginDataManager manager = LoginDataManager.getInstance();
				long now = System.currentTimeMillis();
				// 1800000 ms is 30 minutes. The time is stamped before sending, so a failed
				// request is still not retried until another 30 minutes pass.
				if (manager.isLoggedIn() && NetworkUtil.isNetworkAvailable() && now - manager.lastUserRequestTime > 1800000L) {
					manager.lastUserRequestTime = now;
					MineRequestManager requestManager = manager.mineRequestManager;
					UserDataRequest request = new UserDataRequest(XGPushConfig.getToken(AppApplication.instance));
					request.dbTaskId = 312;
					// The manager receives the result but is held only weakly by the request.
					request.callback = new WeakReference<>(manager);
					request.url = ServerConfig.apiBaseUrl + "member/getUser";
					requestManager.sendPostRequest(request);
				}
			}

			if (needLoginOut) {
				String msg = loginOutMsg;
				// 重置属性
				setNeedLoginOut(false, "");
				if(activity instanceof MainActivity){
					// 如果当前是MainActivity，直接跳转
					activity.startActivity(ResignActivity.createIntent(activity, msg));
				}else {
					// 如果不是MainActivity，先跳转到MainActivity,再弹出重新登录界面
					activity.startActivities(new Intent[]{new Intent(activity,MainActivity.class),
							ResignActivity.createIntent(activity, msg)
					});
					// 将当前Activity finish
					activity.finish();
				}
			}
		}

		// Cleared on every start, so only the start that directly follows a recreating stop is
		// exempt.
		changingConfigurations = false;
	}

	@Override
	public final void onResumed(Activity activity) {

	}

	@Override
	public final void onPaused(Activity activity) {

	}

	@Override
	public final void onStopped(Activity activity) {
		LogUtils.debug(TAG, "onActivityStopped");
		activityCount--;

		// Skips the pause when the activity is only being recreated, because its replacement
		// starts right away.
		if (activityCount == 0 && !activity.isChangingConfigurations())
			Glide.with(AppApplication.instance).pauseRequests();

		// Remembered for the next onStarted; see the check there.
		changingConfigurations = activity.isChangingConfigurations();
	}

	@Override
	public final void onSaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public final void onDestroyed(Activity activity) {

	}

	private boolean needLoginOut = false;

	private final String needLoginOutKey = "SP_VALUE_IS_NEED_LOGIN_OUT";

	private String loginOutMsg;

	private final String loginOutMsgKey = "SP_VALUE_LOGIN_OUT_MSG";

	/**
	 * 设置回到前台时是否需要重新登录及提示信息，并持久化保存
	 * 
	 * @param result
	 *            是否需要重新登录
	 * @param msg
	 *            提示信息
	 */
	public final void setNeedLoginOut(boolean result, String msg) {
		// Fields and preferences are updated together, so the in-memory state and the state
		// restored at the next launch match.
		this.needLoginOut = result;
		this.loginOutMsg = msg;
		PrefsUtils.putBoolean(needLoginOutKey, this.needLoginOut);
		PrefsUtils.putString(loginOutMsgKey, this.loginOutMsg);
	}

	@Override
	public final void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {

	}

	@Override
	public final void onAttached(Fragment fragment) {

	}

	@Override
	public final void onStarted(Fragment fragment) {

	}

	@Override
	public final void onResumed(Fragment fragment) {

	}

	@Override
	public final void onPaused(Fragment fragment) {

	}

	@Override
	public final void onSaveState(Fragment fragment, Bundle outState) {

	}

	@Override
	public final void onStopped(Fragment fragment) {

	}

	@Override
	public final void onAttachedToActivity(Fragment fragment, Activity activity) {

	}

	@Override
	public final void onDestroyed(Fragment fragment) {

	}

	@Override
	public final void onActivityCreated(Fragment fragment, Bundle savedInstanceState) {

	}

	@Override
	public final void onViewInflated(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	}

	@Override
	public final void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

	}
}
