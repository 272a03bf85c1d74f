/*
 * Base activity that the app's screens extend. It reports every lifecycle step to
 * LifecycleDispatcher, pauses and resumes Glide requests, feeds page timing to MobclickAgent and
 * records a push click result. Before content is set, it wraps the window in a sliding pane so
 * that swiping the page fully aside finishes the activity. Launches go through one routine that
 * plays an enter animation and stores the matching back animation in the intent, and finish()
 * replays it. It also keeps one reusable instance of each dialog, toggles a photo-preview fragment
 * over the content, fills pull-to-refresh empty views and forwards activity results to fragments.
 */
package cn.com.zenvinia.library.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.LocalGallery.ui.LocalPhotoPreviewFragment;
import cn.com.zenvinia.library.lifecycle.LifecycleDispatcher;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.library.widgets.PanelSlideListener;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshSwipeListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.NoDataEmptyView;
import cn.com.zenvinia.library.widgets.SlidingPaneLayout2;
import cn.com.zenvinia.library.widgets.dialog.ConfirmDialog;
import cn.com.zenvinia.library.widgets.dialog.ConfirmListener;
import cn.com.zenvinia.library.widgets.dialog.SelectDialog;
import cn.com.zenvinia.library.widgets.dialog.TipsDialog;
import cn.com.zenvinia.library.widgets.dialog.WaitingDialog;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppBaseActivity extends FragmentActivity implements BusinessResultListener, PanelSlideListener {

	private static final String TAG = "AppBaseActivity";

	/**
	 * Intent extra keys holding the back-animation resource ids; they are written when this class
	 * starts an activity and read by the started activity's finish().
	 */
	public static final String BACK_ANIMATION_EXIT = "exit_animation";

	public static final String BACK_ANIMATION_ENTER = "enter_animation";
	private HashMap<String, Object> mValueList;// 用于activity或者fragment传值
	/**
	 * Type codes for startActivityForResultByAnimation; any other value selects the default
	 * branch, which sets all four animations to -1.
	 */
	public static final int ANIMATION_TYPE_DETAIL = 1;

	public static final int ANIMATION_TYPE_PICTURE_VIEWER = 2;

	public static final int ANIMATION_TYPE_HOMEPAGE = 3;


	/**
	 * Each dialog field holds at most one instance, which later show calls reuse and update; the
	 * matching hide method dismisses it and sets it to null, and onDestroy hides all four.
	 */
	private WaitingDialog mWaitingDialog;

	private TipsDialog mTipsDialog;

	private ConfirmDialog mConfirmDialog;

	SelectDialog mSelectDialog;

	/**
	 * Non-null exactly while a preview fragment added by toPhotoPreviewFragment is attached, which
	 * is what lets that method act as a toggle.
	 */
	protected LocalPhotoPreviewFragment mLocalPhotoPreviewFragment;

	/**
	 * True from onCreate, onStart or onResume until onPause; the toast methods drop their message
	 * while it is false.
	 */
	private boolean isActivityOnTop = false;



	/**
	 * Read once when the class loads, so AppApplication.instance must already be set by then.
	 * EMPTY_TEXT_INFO is also compared by content to decide whether an empty view gets the
	 * refresh-on-click listener.
	 */
	private static final String EMPTY_TEXT_TITLE = AppApplication.instance.getResources().getString(R.string.app_empty_text_title);

	private static final String EMPTY_TEXT_INFO = AppApplication.instance.getResources().getString(R.string.app_empty_text_info);

	/**
	 * Set in onCreate; when non-null, the intent extra getters read from the push custom content
	 * instead of the intent.
	 */
	private XGPushClickedResult mXGPushResult;

	/**
	 * Created only when isSupportSwipeBack returns true; otherwise it stays null, and every use
	 * checks for that.
	 */
	private SlidingPaneLayout2 mSlidingPaneLayout;

	/**
	 * Set on the first onSaveInstanceState and never cleared in this class.
	 */
	private boolean isOnSaving = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isActivityOnTop = true;
		// Runs before super.onCreate and before any subclass setContentView, so the content set
		// later ends up inside the decor child that has been moved into the sliding pane.
		initSwipeBackFinish();
		super.onCreate(savedInstanceState);
		LifecycleDispatcher.getInstance().onCreated(this, savedInstanceState);
		// Returns the notification click result when the activity was opened from a push,
		// otherwise null; the field is not refreshed by onNewIntent.
		mXGPushResult = XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		isActivityOnTop = true;
		// Paired with pauseRequests in onStop, so image loads only run while the activity is
		// started.
		com.bumptech.glide.Glide.with(this).resumeRequests();
		LifecycleDispatcher.getInstance().onStarted(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityOnTop = true;
		LifecycleDispatcher.getInstance().onResumed(this);
		// Forces portrait on every resume; it only calls setRequestedOrientation when the
		// requested orientation differs.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The page name is the local class name, matched by onPageEnd in onPause.
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityOnTop = false;
		LifecycleDispatcher.getInstance().onPaused(this);
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onStop() {
		com.bumptech.glide.Glide.with(this).pauseRequests();
		super.onStop();
		LifecycleDispatcher.getInstance().onStopped(this);
	}

	@Override
	protected void onDestroy() {
		// Dismisses all four dialogs before super.onDestroy so none stays attached to a window
		// that is being destroyed.
		hideDialog();
		hideTipsDialog();
		hideConfirmDialog();
		hideSelectDialog();
		super.onDestroy();
		LifecycleDispatcher.getInstance().onDestroyed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		isOnSaving = true;
		super.onSaveInstanceState(outState);
		LifecycleDispatcher.getInstance().onSaveInstanceState(this, outState);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		com.bumptech.glide.Glide.with(this).onLowMemory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent, getIntentStringExtra and finish's
		// back-animation lookup see the newest launch.
		setIntent(intent);

	}

	@Override
	public void setContentView(View view){
		// Each setContentView overload reapplies setImmerseLayout after inflation, because the
		// padded view can only be found once content exists.
		super.setContentView(view);
		setImmerseLayout();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params){
		super.setContentView(view, params);
		setImmerseLayout();
	}

	@Override
	public void setContentView(int layoutResID){
		super.setContentView(layoutResID);
		setImmerseLayout();
	}

	/**
	 * On API 19 and above it makes the status bar translucent and pads id_common_back down by the
	 * status bar height. It returns that height, or 0 below API 19 or when the view is absent; the
	 * flag is still added in the latter case.
	 */
	protected int setImmerseLayout() {
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// 添加状态栏高度
			View localLayout = findViewById(R.id.id_common_back);
			if (localLayout != null) {
				int statusBarHeight = DisplayUtil.getStatusBarHeight(getBaseContext());
				localLayout.setPadding(0,statusBarHeight, 0, 0);
				return statusBarHeight;
			}
		}
		return 0;
	}

	/**
	 * Reverses setImmerseLayout; note that it zeroes all four paddings of id_common_back, not only
	 * the top one.
	 */
	public void clearImmerseLayout(){
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			View localLayout = findViewById(R.id.id_common_back);
			if (localLayout != null) {
				localLayout.setPadding(0, 0, 0, 0);
			}
		}
	}

	protected XGPushClickedResult getXGPushResult() {
		return mXGPushResult;
	}

	/**
	 * When the activity came from a push, every key yields the same value, the news id from the
	 * push payload, because getXGValue ignores its key. Otherwise it returns the string extra, or
	 * null when there is no intent.
	 */
	public String getIntentStringExtra(String key) {
		String value = null;
		if (mXGPushResult != null) {
			value = getXGValue(key);
		} else if (getIntent() != null) {
			value = getIntent().getStringExtra(key);
		}
		return value;
	}

	public void setScaleView(View view, int scale_width, int scale_height){
		// Defers the work to a global layout listener so the view has been measured; the height is
		// passed before the width.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ScaleViewListener(this, view, scale_height, scale_width));
	}

	/**
	 * On the push path it parses the news id as an int: "42" gives 42, while an empty string or
	 * "abc" leaves def. Otherwise it returns the intent's int extra, with def as the fallback.
	 */
	protected int getIntStringExtra(String key, int def) {
		int v = def;
		if (mXGPushResult != null) {
			String value = getXGValue(key);
			if (!TextUtils.isEmpty(value)) {
				try {
					v = Integer.valueOf(value);
				} catch (Throwable t) {
				}
			}
		} else if (getIntent() != null) {
			v = getIntent().getIntExtra(key, def);
		}
		return v;
	}

	/**
	 * Parses the push custom content as JSON, takes its "data" member, which must itself be a JSON
	 * string, parses that into MyNewsBean and returns its news id. Any failure along the way is
	 * printed and yields null.
	 */
	private String getXGValue(String key) {
		String value = null;
		if (mXGPushResult != null) {
			String customData = mXGPushResult.getCustomContent();
			if (!TextUtils.isEmpty(customData)) {
				try {
					JSONObject jsonObject = JSON.parseObject(customData);
					// The cast throws when "data" is a nested object rather than a string; the
					// catch below turns that into a null result.
					String data = (String) jsonObject.get("data");
					MyNewsBean myNewsBean = JSON.parseObject(data, MyNewsBean.class);
					value = myNewsBean.getNew_id();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}


	/**
	 * 调用Toast显示提示信息
	 * @param message
	 */
	public void showNotifyMessage(CharSequence message) {
		// Messages shown after onPause are dropped; calls from other threads are posted to the UI
		// thread.
		if (isActivityOnTop) {
			if (isMainThread()) {
				ToastUtils.show(AppApplication.instance, message);
			} else {
				runOnUiThread(new ShowToastRunnable(this, message));
			}

		}
	}

	public void showNotifyMessage(int message) {
		if (isActivityOnTop) {
			if (isMainThread()) {
				// The resource-id path is wrapped so that a failing ToastUtils.show call only
				// prints a stack trace.
				try {
					ToastUtils.show(AppApplication.instance, message);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else {
				runOnUiThread(new ShowToastResRunnable(this, message));
			}
		}
	}

	@Override
	public void onBusinessResult(ResponseResult response) {
		// Results that arrive while finishing are dropped; the rest reach
		// onBusinessResultAtMainThread on the UI thread, directly or through runOnUiThread.
		if (!isFinishing()) {
			if (!isMainThread()) {
				runOnUiThread(new BusinessResultRunnable(this, response));
			} else {
				this.onBusinessResultAtMainThread(response);
			}
		}
	}

	/**
	 * 在主线程处理业务结果，子类按需重写
	 * @param response
	 */
	protected void onBusinessResultAtMainThread(ResponseResult response) {
	}

	public boolean isMainThread(){
		return (Looper.myLooper() == Looper.getMainLooper());
	}

	@Override
	public void startActivity(Intent intent) {
		// Overriding startActivity sends every plain launch from this activity through the DETAIL
		// animations with requestCode -1.
		startActivityByAnimation(intent, ANIMATION_TYPE_DETAIL);
	}

	public void startActivityByAnimation(Intent intent, int type) {
		startActivityForResultByAnimation(intent, -1, type);
	}

	public void startActivityForResultByAnimation(Intent intent, int requestCode) {
		startActivityForResultByAnimation(intent, requestCode, ANIMATION_TYPE_DETAIL);
	}

	/**
	 * Example for DETAIL: the new screen slides in from the right while this one plays stack_push,
	 * and on return this one plays stack_pop while the closing screen slides out to the right.
	 * PICTURE_VIEWER slides left and right both ways, and HOMEPAGE fades in both directions.
	 */
	public void startActivityForResultByAnimation(Intent intent, int requestCode, int type) {
		int backEnterAnimation = R.anim.qz_comm_alpha_fade_in;
		int backExitAnimation = R.anim.qz_comm_slide_out_to_right;
		int upEnterAnimation = R.anim.qz_comm_slide_in_from_right;
		int upExitAnimation;
		switch(type) {
			case ANIMATION_TYPE_DETAIL:
				upExitAnimation = R.anim.qz_comm_stack_push;
				backEnterAnimation = R.anim.qz_comm_stack_pop;
				break;
			case ANIMATION_TYPE_PICTURE_VIEWER:
				upExitAnimation = R.anim.qz_comm_slide_out_to_left;
				backEnterAnimation = R.anim.qz_comm_slide_in_from_left;
				break;
			case ANIMATION_TYPE_HOMEPAGE:
				upEnterAnimation = R.anim.qz_comm_alpha_fade_in;
				upExitAnimation = R.anim.qz_comm_alpha_fade_out;
				backExitAnimation = R.anim.qz_comm_alpha_fade_out;
				break;
			default:
				upEnterAnimation = -1;
				upExitAnimation = -1;
				backEnterAnimation = -1;
				backExitAnimation = -1;
				break;
		}
		startActivityForResultByAnimation(
				intent,
				requestCode,
				upEnterAnimation,
				upExitAnimation,
				backEnterAnimation,
				backExitAnimation);
	}

	public void startActivityByAnimation(Intent intent, int upEnterAnimation, int upExitAnimation,
			int backEnterAnimation, int backExitAnimation) {
		startActivityForResultByAnimation(intent, -1, upEnterAnimation, upExitAnimation, backEnterAnimation, backExitAnimation);
	}

	/**
	 * 从根Activity启动并设置进入动画，返回动画通过intent传给目标Activity
	 */
	private void startActivityForResultByAnimation(Intent intent, int requestCode, int upEnterAnimation, int upExitAnimation,
			int backEnterAnimation, int backExitAnimation) {

		// The back animations are stored on the caller's Intent object itself. The launch then
		// climbs getParent() to the top activity, so for an embedded activity the root both starts
		// the target and receives any result.
		if (Build.VERSION.SDK_INT > 7) {
			intent.putExtra(BACK_ANIMATION_ENTER, backEnterAnimation);
			intent.putExtra(BACK_ANIMATION_EXIT, backExitAnimation);
			//获取到根的Activity
			Activity root = this;
			while(root.getParent() != null) {
				root = root.getParent();
			}
			// A negative requestCode such as -1 starts the activity without expecting a result,
			// which is how the plain start overloads reuse this path.
			root.startActivityForResult(intent, requestCode);
			root.overridePendingTransition(upEnterAnimation, upExitAnimation);
		} else {
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 是否需要动画进行处理
	 * @param isAnim
	 */
	public void finish(boolean isAnim) {
		// true plays the back animation stored in the intent through finish(); false calls
		// super.finish() directly and skips that override.
		if (isAnim) {
			finish();
		} else {
			super.finish();
		}
	}

	/**
	 * 使用启动时传入的返回动画关闭
	 */
	@Override
	public void finish() {
		super.finish();
		// Both extras must be present and not -1; an activity started any other way, or with the
		// default animation type, closes with the system transition.
		int enterAnimation = getIntent().getIntExtra(BACK_ANIMATION_ENTER, -1);
		int exitAnimation = getIntent().getIntExtra(BACK_ANIMATION_EXIT, -1);
		if (enterAnimation != -1 && exitAnimation != -1) {
			if (Build.VERSION.SDK_INT > 7) {
				overridePendingTransition(enterAnimation, exitAnimation);
			}
		}
	}

	public void showWaitDialog(String msg) {
		if (isMainThread()) {
			showDialog(msg);
		} else {
			runOnUiThread(new ShowMessageRunnable(this, msg));
		}
	}

	/**
	 * The first call creates and shows the dialog; later calls only change the message and re-show
	 * it if hidden.
	 */
	final private void showDialog(String message) {
		if (mWaitingDialog == null) {
			mWaitingDialog = WaitingDialog.create(this, message);
			mWaitingDialog.show();
		} else {
			mWaitingDialog.setMessage(message);
			if (!mWaitingDialog.isShowing()) {
				mWaitingDialog.show();
			}
		}

	}

	/**
	 * Callable from any thread; it hops to the UI thread before dismissing.
	 */
	public void hideWaitDialog() {
		if (isMainThread()) {
			hideDialog();
		} else {
			runOnUiThread(new HideDialogRunnable(this));
		}
	}

	final void hideDialog() {
		// Clearing the field makes the next showWaitDialog create a fresh dialog; exceptions from
		// dismiss are logged rather than thrown.
		try {
			if (null != mWaitingDialog) {
				mWaitingDialog.dismiss();
				mWaitingDialog = null;
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e.getMessage());
		}
	}


	/**
	 * Returns whatever view has the title id, which may be null or not a TextView, in which case
	 * nothing is changed.
	 */
	public View setTitle(String title){
		View view = findViewById(R.id.id_global_title_bar_title_textview);
		if (view != null && view instanceof TextView) {
			((TextView)view).setText(title);
			view.setVisibility(View.VISIBLE);
		}
		return view;
	}

	public View setBackButtonShow(View.OnClickListener listener){
		View button = findViewById(R.id.id_global_title_bar_lefe_layout);
		if (button != null) {
			button.setVisibility(View.VISIBLE);
			// A null listener leaves any existing click handler in place.
			if (listener != null) {
				button.setOnClickListener(listener);
			}
		}
		return button;
	}

	public TextView setRightButtonShow(String text, View.OnClickListener listener){
		// The text goes on the TextView, but visibility and clicks go on its surrounding layout,
		// which must exist whenever the TextView does because it is not null-checked.
		TextView textView = (TextView) findViewById(R.id.id_global_title_bar_right_textview);
		if (textView != null) {
			textView.setText(text);
			findViewById(R.id.id_global_title_bar_right_textview_layout).setVisibility(View.VISIBLE);
			if (listener != null) {
				findViewById(R.id.id_global_title_bar_right_textview_layout).setOnClickListener(listener);
			}
		}

		return textView;
	}

	public void setRightImageView(int resId, View.OnClickListener listener) {
		ImageView imageView = (ImageView) findViewById(R.id.id_global_title_bar_right_imageview);
		if (imageView != null) {
			imageView.setImageResource(resId);
			findViewById(R.id.id_global_title_bar_right_imageview_layout).setVisibility(View.VISIBLE);
			if (listener != null) {
				findViewById(R.id.id_global_title_bar_right_imageview_layout).setOnClickListener(listener);
			}
		}
	}


	public void hideRightImageView() {
		ImageView imageView = (ImageView) findViewById(R.id.id_global_title_bar_right_imageview);
		if (imageView != null) {
			// INVISIBLE keeps the title bar layout stable, and clearing the listener stops the
			// hidden area from reacting to taps.
			imageView.setVisibility(View.INVISIBLE);
			findViewById(R.id.id_global_title_bar_right_imageview_layout).setVisibility(View.INVISIBLE);
			findViewById(R.id.id_global_title_bar_right_imageview_layout).setOnClickListener(null);
		}
	}

	public void setRightSeperatorText(String text, View.OnClickListener listener) {
		View view = (View) findViewById(R.id.id_global_title_bar_right_layout);
		TextView seperatorView = (TextView) findViewById(R.id.id_global_title_bar_right_seperator_textview);
		if (view != null && seperatorView != null) {
			seperatorView.setText(text);
			view.setVisibility(View.VISIBLE);
			if (listener != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	/**
	 * Unlike the overload above, this leaves any click listener already on the right layout
	 * unchanged.
	 */
	public void setRightSeperatorText(String text) {
		View view = (View) findViewById(R.id.id_global_title_bar_right_layout);
		TextView seperatorView = (TextView) findViewById(R.id.id_global_title_bar_right_seperator_textview);
		if (view != null && seperatorView != null) {
			seperatorView.setText(text);
			view.setVisibility(View.VISIBLE);
		}
	}

	public void toPhotoPreviewFragment(int startIndex, List<LocalImageInfo> imageList) {

		// Both short overloads use the HOMEPAGE type.
		toPhotoPreviewFragment(ANIMATION_TYPE_HOMEPAGE, startIndex, imageList);
	}

	public void toPhotoPreviewFragment(int startIndex, List<LocalImageInfo> imageList, boolean showWatermark) {

		toPhotoPreviewFragment(ANIMATION_TYPE_HOMEPAGE, startIndex, imageList, showWatermark);
	}

	/**
	 * Acts as a toggle: if a preview is already attached, this call removes it and ignores its
	 * arguments. Otherwise it adds a new preview over android.R.id.content, commits it even after
	 * state has been saved, and turns off swipe-back while the preview is up.
	 */
	public void toPhotoPreviewFragment(int type, int startIndex, List<LocalImageInfo> imageList, boolean showWatermark) {
		if (mLocalPhotoPreviewFragment == null) {
			mLocalPhotoPreviewFragment = new LocalPhotoPreviewFragment();
			mLocalPhotoPreviewFragment.startIndex = startIndex;
			mLocalPhotoPreviewFragment.showWatermark = showWatermark;
			mLocalPhotoPreviewFragment.setImages(imageList, type);

			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.qz_comm_scale_in, 0);
			fragmentTransaction.add(android.R.id.content, mLocalPhotoPreviewFragment);
			fragmentTransaction.commitAllowingStateLoss();
			if (mSlidingPaneLayout != null) {
				mSlidingPaneLayout.setSlideEnable(false);
			}
		} else {
			this.removePhotoPreviewFragment();
		}
	}

	/**
	 * Same as the watermark overload except showWatermark keeps the fragment's own default.
	 */
	public void toPhotoPreviewFragment(int type, int startIndex, List<LocalImageInfo> imageList) {
		if (mLocalPhotoPreviewFragment == null) {
			mLocalPhotoPreviewFragment = new LocalPhotoPreviewFragment();
			mLocalPhotoPreviewFragment.startIndex = startIndex;
			mLocalPhotoPreviewFragment.setImages(imageList, type);

			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.qz_comm_scale_in, 0);
			fragmentTransaction.add(android.R.id.content, mLocalPhotoPreviewFragment);
			fragmentTransaction.commitAllowingStateLoss();
			if (mSlidingPaneLayout != null) {
				mSlidingPaneLayout.setSlideEnable(false);
			}
		} else {
			this.removePhotoPreviewFragment();
		}
	}

	/**
	 * Returns true only when a preview was removed; onBackPressed uses that to decide whether to
	 * go back normally. Removing the preview re-enables swipe-back.
	 */
	public boolean removePhotoPreviewFragment() {
		boolean isDeposeMess = true;
		if (mLocalPhotoPreviewFragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(0, R.anim.qz_comm_scale_out);
			fragmentTransaction.remove(mLocalPhotoPreviewFragment);
			fragmentTransaction.commitAllowingStateLoss();
			mLocalPhotoPreviewFragment = null;
			if (mSlidingPaneLayout != null) {
				mSlidingPaneLayout.setSlideEnable(true);
			}
		} else {
			isDeposeMess = false;
		}
		return isDeposeMess;
	}

	public boolean isPhotoPreviewVisiable() {
		// Also requires the fragment's user-visible hint, so an attached but hidden preview counts
		// as not visible.
		return mLocalPhotoPreviewFragment != null && mLocalPhotoPreviewFragment.getUserVisibleHint();
	}

	@Override
	public void onBackPressed() {
		if (!isFinishing()) {
			// Back first closes an open preview; only without one does the default back handling
			// run, and nothing happens while finishing.
			if (!this.removePhotoPreviewFragment()) {
				super.onBackPressed();
			}
		}
	}


	public void showTipsDialog(String title, Map<String, String> items, OnClickListener listener) {
		// Supplies a fixed default label for the detail text.
		showTipsDialog(title, "知道了", items, listener);
	}

	protected void showTipsDialog(String title, String detail, Map<String, String> items, OnClickListener listener) {

		// A reused dialog gets new data and a new button listener on every call; tapping outside
		// always cancels it.
		if (mTipsDialog == null) {
			mTipsDialog = TipsDialog.create(this, title, detail, items);
			mTipsDialog.setCanceledOnTouchOutside(true);
			mTipsDialog.buttonListener = listener;
			mTipsDialog.show();
		} else {
			mTipsDialog.setData(title, detail, items);
			mTipsDialog.buttonListener = listener;
			if (!mTipsDialog.isShowing()) {
				mTipsDialog.setCanceledOnTouchOutside(true);
				mTipsDialog.show();
			}
		}
	}

	public void hideTipsDialog() {
		try {
			if (null != mTipsDialog) {
				mTipsDialog.dismiss();
				mTipsDialog = null;
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e.getMessage());
		}
	}

	public void showTipsConfirmDialog(String title, String detail, String tip,
			ConfirmListener listener, boolean isCancel) {
		showTipsConfirmDialog(title, detail, tip, "取消", "确认", listener, isCancel);
	}

	/**
	 * Shares mConfirmDialog with showConfirmDialog and always passes true as the last
	 * create/setData argument. isCancel only sets whether an outside tap cancels, and it is not
	 * applied when the dialog is already showing.
	 */
	protected void showTipsConfirmDialog(String title, String detail, String tip,
			String referuse, String deposite, ConfirmListener listener, boolean isCancel) {
		if (mConfirmDialog == null) {
			mConfirmDialog = ConfirmDialog.create(this, title, detail, referuse, deposite, listener, true);
			mConfirmDialog.tip = tip;
			mConfirmDialog.setCanceledOnTouchOutside(isCancel);
			mConfirmDialog.show();
		} else {
			mConfirmDialog.setData(title, detail, referuse, deposite, listener, true);
			mConfirmDialog.tip = tip;
			if (!mConfirmDialog.isShowing()) {
				mConfirmDialog.setCanceledOnTouchOutside(isCancel);
				mConfirmDialog.show();
			}
		}
	}


	public void showConfirmDialog(String title, String detail, ConfirmListener listener) {
		showConfirmDialog(title, detail, "取消", "确认", listener);
	}

	public void showConfirmDialog(String title, String detail, String referuse, String deposite,
			ConfirmListener listener) {
		showConfirmDialog(title, detail, referuse, deposite, listener, true);
	}

	public void showConfirmDialog(String title, String detail, String referuse, String deposite,
			ConfirmListener listener, boolean cancel) {
		// The cancel flag goes to create or setData; the dialog is re-shown only if it is hidden.
		if (mConfirmDialog == null) {
			mConfirmDialog = ConfirmDialog.create(this, title, detail, referuse, deposite, listener, cancel);
			mConfirmDialog.show();
		} else {
			mConfirmDialog.setData(title, detail, referuse, deposite, listener, cancel);
			if (!mConfirmDialog.isShowing()) {
				mConfirmDialog.show();
			}
		}
	}


	public void hideConfirmDialog() {
		try {
			if (null != mConfirmDialog) {
				mConfirmDialog.dismiss();
				mConfirmDialog = null;
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e.getMessage());
		}
	}

	/**
	 * Shows no mark, with an empty selected item.
	 */
	protected void showSelectDialog(String title, OnClickListener listener, String... items) {
		this.showSelectDialog(title, false, "", listener, items);
	}

	/**
	 * Items are appended to any list the reused dialog already holds, so repeated calls before
	 * hideSelectDialog accumulate entries. A listener is added only while fewer than two are
	 * registered: the first and second calls add one, the third adds none.
	 */
	public void showSelectDialog(String title, boolean showMark, String selectedItem, OnClickListener listener, String... items) {
		if (mSelectDialog == null) {
			mSelectDialog = SelectDialog.create(this, title);
		}
		mSelectDialog.title = title;
		mSelectDialog.showMark = showMark;
		mSelectDialog.selectedItem = selectedItem;

		if (mSelectDialog.items == null) {
			mSelectDialog.items = new ArrayList<String>();
		}

		for (String s : items) {
			mSelectDialog.items.add(s);
		}

		int length = mSelectDialog.listeners != null ? mSelectDialog.listeners.size() : 0;
		if (length <= 1) {
			mSelectDialog.addListeners(listener);
		}
		mSelectDialog.setOnDismissListener(new DialogDismissListener(this));
		if(!mSelectDialog.isShowing()) {
			mSelectDialog.show();
		}
	}


	/**
	 * Builds the dialog through its constructor if missing; once two or more listeners are
	 * registered here, showSelectDialog stops adding its own.
	 */
	protected void setSelectDialogListeners(OnClickListener... listeners) {
		if (mSelectDialog == null) {
			mSelectDialog = new SelectDialog(this);
		}
		mSelectDialog.addListeners(listeners);
	}


	public void hideSelectDialog() {
		try {
			if (null != mSelectDialog) {
				mSelectDialog.dismiss();
				mSelectDialog = null;
			}
		} catch (Exception e) {
			LogUtils.error(TAG, e.getMessage());
		}
	}

	public void setNoDataEmptyView(HPullToRefreshListView view){
		// The single-argument overloads use the default icon, title and info text; since that info
		// equals EMPTY_TEXT_INFO, tapping the icon triggers a refresh.
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, EMPTY_TEXT_TITLE, EMPTY_TEXT_INFO, null, null);
	}

	public void setNoDataEmptyView(HPullToRefreshSwipeListView view){
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, EMPTY_TEXT_TITLE, EMPTY_TEXT_INFO, null, null);
	}

	protected void setNoDataEmptyView(HPullToRefreshListView view, String title, String text, OnClickListener listener) {
		// Custom-title overloads still pass EMPTY_TEXT_INFO, so they also get the refresh-on-tap
		// icon.
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, title, EMPTY_TEXT_INFO, text, listener);
	}

	protected void setNoDataEmptyView(HPullToRefreshSwipeListView view, String title, String text, OnClickListener listener) {
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, title, EMPTY_TEXT_INFO, text, listener);
	}

	/**
	 * A drawable of -1 keeps the current background. The icon refresh listener is attached only
	 * when the message has the same content as EMPTY_TEXT_INFO, and setRefreshComplete(true) ends
	 * any running refresh so the empty view can show.
	 */
	protected void setNoDataEmptyView(HPullToRefreshSwipeListView view, int drawable, String title, String message, String text, OnClickListener listener){
		if (view != null) {
			view.setNoDataEmptyViewEnabled(true);
			NoDataEmptyView noDataEmptyView = view.getNoDataEmptyView();
			if (noDataEmptyView != null) {
				if (drawable != -1) {
					noDataEmptyView.setNoDataEmptyBackground(drawable);
				}
				if (!TextUtils.isEmpty(message)) {
					if (message.equals(EMPTY_TEXT_INFO)) {
						noDataEmptyView.setNoDataIconClickListener(new SwipeListRefreshClickListener(this, view));
					}
				}
				noDataEmptyView.setMessages(title, message);
				noDataEmptyView.setButton(text, listener);
				view.setRefreshComplete(true);
			}
		}
	}

	/**
	 * Same steps as the swipe-list version, with a list-specific refresh listener.
	 */
	protected void setNoDataEmptyView(HPullToRefreshListView view, int drawable, String title, String message, String text, OnClickListener listener){
		if (view != null) {
			view.setNoDataEmptyViewEnabled(true);
			NoDataEmptyView noDataEmptyView = view.getNoDataEmptyView();
			if (noDataEmptyView != null) {
				if (drawable != -1) {
					noDataEmptyView.setNoDataEmptyBackground(drawable);
				}
				if (!TextUtils.isEmpty(message)) {
					if (message.equals(EMPTY_TEXT_INFO)) {
						noDataEmptyView.setNoDataIconClickListener(new ListRefreshClickListener(this, view));
					}
				}
				noDataEmptyView.setMessages(title, message);
				noDataEmptyView.setButton(text, listener);
				view.setRefreshComplete(true);
			}
		}
	}

	public void setNoDataEmptyView(HPullToRefreshGridView view){
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, EMPTY_TEXT_TITLE, EMPTY_TEXT_INFO, null, null);
	}

	protected void setNoDataEmptyView(HPullToRefreshGridView view, String title, String text, OnClickListener listener) {
		this.setNoDataEmptyView(view, R.drawable.icon_no_data_yoyo, title, EMPTY_TEXT_INFO, text, listener);
	}

	/**
	 * Same steps again for grid views, using ActivityGridRefreshListener for the icon tap.
	 */
	protected void setNoDataEmptyView(HPullToRefreshGridView view, int drawable, String title, String message, String text, OnClickListener listener) {
		if (view != null) {
			view.setNoDataEmptyViewEnabled(true);
			NoDataEmptyView noDataEmptyView = view.getNoDataEmptyView();
			if (noDataEmptyView != null) {
				if (drawable != -1) {
					noDataEmptyView.setNoDataEmptyBackground(drawable);
				}
				if (!TextUtils.isEmpty(message)) {
					if (message.equals(EMPTY_TEXT_INFO)) {
						noDataEmptyView.setNoDataIconClickListener(new ActivityGridRefreshListener(this, view));
					}
				}
				noDataEmptyView.setMessages(title, message);
				noDataEmptyView.setButton(text, listener);
				view.setRefreshComplete(true);
			}
		}
	}

	/**
	 * Returns null until setIntentValue has stored at least one value.
	 */
	public HashMap<String, Object> getValueList() {
		return mValueList;
	}

	/**
	 * Creates the map lazily; putting an existing key replaces its earlier value.
	 */
	public void setIntentValue(String key, Object value) {
		if (mValueList == null) {
			mValueList = new HashMap<String, Object>();
		}
		mValueList.put(key, value);
	}

	/**
	 * Builds the swipe-back wrapper: a ghost layout sits at index 0 of the sliding pane as the
	 * backdrop, and the window's original decor child becomes the sliding panel at index 1.
	 */
	private void initSwipeBackFinish(){
		if (isSupportSwipeBack()) {
			mSlidingPaneLayout = new SlidingPaneLayout2(this);
			try {
				// Writes 0 into SlidingPaneLayout's mOverhangSize through reflection, so the panel
				// covers the whole width. If this fails it is only logged and setup goes on.
				Field mScroller = android.support.v4.widget.SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
				mScroller.setAccessible(true);
				mScroller.set(mSlidingPaneLayout, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The activity listens to its own pane, so a fully opened panel reaches onPanelOpened
			// and finishes.
			mSlidingPaneLayout.setPanelSlideListener(this);
			mSlidingPaneLayout.setSliderFadeColor(Color.TRANSPARENT);
			View v = View.inflate(this, R.layout.layout_activity_ghost, null);

			v.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			mSlidingPaneLayout.addView(v, 0);

			mSlidingPaneLayout.setShadowView(v.findViewById(R.id.id_ghost_layout_shadow));
			mSlidingPaneLayout.setBgView(v.findViewById(R.id.id_ghost_layout_bg));

			ViewGroup decor = (ViewGroup) getWindow().getDecorView();
			ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
			// A white background on the moved content keeps the ghost layer from showing through
			// transparent areas.
			decorChild.setBackgroundColor(getResources().getColor(
					android.R.color.white));
			// The child must be detached from the decor before it is added to the pane, because a
			// view cannot have two parents.
			decor.removeView(decorChild);
			decor.addView(mSlidingPaneLayout);

		 	mSlidingPaneLayout.addView(decorChild, 1);
		}
	}

	/**
	 * Subclasses return false to keep the plain window; mSlidingPaneLayout then stays null.
	 */
	protected boolean isSupportSwipeBack() {
		return true;
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {

	}

	@Override
	public void onPanelOpened(View panel) {
	 	// finish() may already request the intent's back animation; this later call asks for no
	 	// enter animation and slide_out_right for the closing activity.
	 	finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public void onPanelClosed(View panel) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// super runs first, which delivers fragment-started results to the fragment that requested
		// them.
		super.onActivityResult(requestCode, resultCode, data);
		FragmentManager fm = this.getSupportFragmentManager();
		if (null != fm) {
			List<Fragment> fragments = fm.getFragments();
			// Every result goes to every attached fragment, nested ones included, except that a
			// fragment-started result (request index in the high bits) was already delivered by
			// super to the fragment that asked. Each fragment has to filter on requestCode itself.
			if (null != fragments && fragments.size() > 0 && (requestCode >> 16) == 0) {
				for (Fragment f : fragments) {
					if (null != f) {
						handleResult(f, requestCode, resultCode, data);
					}
				}
			}
		}
	}

	/**
	 * 递归调用，对所有子Fragement生效
	 */
	private void handleResult(Fragment f, int requestCode, int resultCode, Intent data) {
		f.onActivityResult(requestCode & 0xffff, resultCode, data); // 只保留requestCode的低16位
		// Child fragments receive the same result depth-first after their parent; each level masks
		// the full requestCode itself.
		List<Fragment> fragments = f.getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if(null!=fragment){
					handleResult(fragment, requestCode, resultCode, data);
				}

			}
		}
	}

	/**
	 * Stays true from the first onSaveInstanceState on, since this class never resets it.
	 */
	public boolean isOnSaving() {
		return isOnSaving;
	}
}
