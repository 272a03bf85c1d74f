/*
 * Shows the sign-up details of one activity and lets the user verify attendance by scanning a QR
 * code. onCreate reads the activity id and an intent flag, then requests the sign-up info.
 * onBusinessResultAtMainThread fills the views when that answer arrives, and closes the screen if
 * it fails. Tapping the QR image opens QRCodeActivity. A scanned string that starts with the API
 * base URL is then posted as a verify request, and its answer switches the verify label. Answers
 * are routed by the task ids 208 and 211 set on the two requests.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivitiesApi;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivityItemBinder;
import cn.com.zenvinia.mlsz.module.Activities.request.SignupInfoTask;
import cn.com.zenvinia.mlsz.module.Activities.request.VerifyTask;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisSignupInfoAns;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;

/**
 * 活动报名详情页面
 */
public class RegistDetailActivity extends AppBaseActivity implements View.OnClickListener {

	private String activitiesId;
	/**
	 * Compared with "collect" in onClick to decide whether the top layout opens the activity
	 * detail or only closes this screen.
	 */
	private String intentFlag;
	private final ActivitiesApi activitiesRepository = ActivitiesApi.getInstance();

	private ImageView activityImageView;
	private ImageView solvedImageView;

	private TextView titleView;
	private TextView statusView;
	private TextView timeView;
	private TextView endTimeView;
	private TextView conditionView;
	private TextView rewardView;

	private TextView verifyView;
	private TextView signUpNumView;
	private TextView resultView;

	private View topLayout;

	private ImageLoader imageLoader;

	/**
	 * Becomes true only after a complete, successful sign-up info answer, and decides whether the
	 * screen stays open.
	 */
	private boolean dataLoaded;

	public RegistDetailActivity() {
		imageLoader = ImageLoader.getInstance();
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registdetail);
		((ImageView) findViewById(R.id.iv_qrcode)).setOnClickListener(this);
		topLayout = findViewById(R.id.lv_top_layout);
		topLayout.setOnClickListener(this);

		resultView = (TextView) findViewById(R.id.result);
		signUpNumView = (TextView) findViewById(R.id.tv_signUpNum);
		verifyView = (TextView) findViewById(R.id.tv_is_verify);

		activityImageView = (ImageView) findViewById(R.id.iv_activities_image);
		solvedImageView = (ImageView) findViewById(R.id.iv_soveled_image);

		titleView = (TextView) findViewById(R.id.tv_activities_title);
		statusView = (TextView) findViewById(R.id.tv_current_status);
		timeView = (TextView) findViewById(R.id.tv_activities_time);
		endTimeView = (TextView) findViewById(R.id.tv_activities_endtime);
		conditionView = (TextView) findViewById(R.id.tv_activities_condition);
		rewardView = (TextView) findViewById(R.id.tv_activities_reward);

		setTitle(getString(R.string.registdetail));
		setBackButtonShow(new RegistDetailBackClickListener(this));
		Intent intent = getIntent();
		activitiesId = intent.getStringExtra("activities_id");
		intentFlag = intent.getStringExtra("intent_flag");

		// The wait dialog stays up until the sign-up info answer arrives. dataLoaded starts false,
		// so any failed answer closes the screen.
		showWaitDialog("数据加载中...");
		dataLoaded = false;
		SignupInfoTask signupInfoTask = new SignupInfoTask(activitiesId);
		// Id 208 routes the answer to the first case of onBusinessResultAtMainThread. The weak
		// callback lets this activity be collected while the request is pending.
		signupInfoTask.dbTaskId = 208;
		signupInfoTask.callback = new WeakReference<>(this);
		signupInfoTask.url = ServerConfig.apiBaseUrl + "activity/signUpInfo";
		activitiesRepository.sendPostRequest(signupInfoTask);
	}

	@Override
	protected void onBusinessResultAtMainThread(ResponseResult result) {
		super.onBusinessResultAtMainThread(result);

		// A null result is ignored, and the wait dialog stays shown.
		if (result == null) return;

		switch (result.code) {
		case 208:
			if (result.isValid()) {
				// Only a first-try answer (retryCount 0) is displayed. A retried one only shows
				// its message and then counts as a failure below.
				if (result.retryCount == 0) {
					CloudActivities$ActivitisSignupInfoAns activity = (CloudActivities$ActivitisSignupInfoAns) result.tag;

					titleView.setText(activity.getTitle());
					final String activityRuleType = activity.getActivity_rule_type();
					final String ruleType = activity.getRule_type();
					final String score = activity.getScore();
					final String levelName = activity.getLevel_name();
					// Rule type "0" shows the score as flowers gained and "1" as flowers spent;
					// for example, score "10" with type "1" reads as spending 10. Any other type
					// hides the line but keeps its space.
					if ("0".equals(ruleType)) {
						rewardView.setVisibility(View.VISIBLE);
						rewardView.setText("获得: " + score + " 鲜花");
					} else if ("1".equals(ruleType)) {
						rewardView.setVisibility(View.VISIBLE);
						rewardView.setText("消耗: " + score + " 鲜花");
					} else {
						rewardView.setVisibility(View.INVISIBLE);
					}

					// Activity rule type "0" shows the all-citizens text. Type "1" shows the level
					// name, or the all-citizens text when the name is empty. Other values hide the
					// line.
					if ("0".equals(activityRuleType)) {
						conditionView.setVisibility(View.VISIBLE);
						conditionView.setText("所有市民");
					} else if ("1".equals(activityRuleType)) {
						String limitLevelName = levelName;
						if (TextUtils.isEmpty(limitLevelName)) {
							limitLevelName = "所有市民";
						}
						conditionView.setVisibility(View.VISIBLE);
						conditionView.setText("条件: " + limitLevelName);
					} else {
						conditionView.setVisibility(View.INVISIBLE);
					}

					timeView.setText(getString(R.string.activities_time) + activity.getStart_date());
					endTimeView.setText(getString(R.string.activities_endtime) + activity.getEnd_date());
					signUpNumView.setText(getString(R.string.sign_up_num) + activity.getSign_up_no());
					// Is_verify "0" shows the not-yet-verified text in red; any other value shows
					// the verified text in the detail colour.
					if (activity.getIs_verify().equals("0")) {
						verifyView.setText(getString(R.string.verify));
						verifyView.setTextColor(AppApplication.instance.getResources().getColorStateList(R.color.public_text_red_colors));
					} else {
						verifyView.setText(getString(R.string.verified));
						verifyView.setTextColor(AppApplication.instance.getResources().getColorStateList(R.color.activity_detail_font));
					}
					solvedImageView.setBackgroundResource(R.drawable.registed_bar);

					final String imageIdUrl = activity.getTitle_image();
					// A null or blank image URL shows the default loading picture instead of
					// starting a load.
					if (imageIdUrl == null || imageIdUrl.trim().equals("")) {
						activityImageView.setImageResource(R.drawable.icon_default_loading);
					} else {
						imageLoader.load(activityImageView, imageIdUrl);
					}

					// The state string is parsed to an int for ActivityItemBinder.bindState; a
					// null state leaves the status view as laid out.
					if (activity.getState() != null) {
						ActivityItemBinder.bindState(Integer.parseInt(activity.getState()), statusView);
					}

					dataLoaded = true;
				} else {
					showNotifyMessage(result.message);
				}
			} else {
				showNotifyMessage(result.message);
			}
			// Reached for every 208 answer. On failure, the error message is followed by a generic
			// retry notice and the screen closes. On success, only the dialog is hidden.
			if (!dataLoaded) {
				showNotifyMessage("加载失败，请稍后重试");
				finish();
			} else {
				hideWaitDialog();
			}
			break;
		case 211:
			// Hidden first so the dialog opened in onActivityResult closes whatever the outcome.
			hideWaitDialog();
			if (result.isValid()) {
				// A valid first-try answer marks the activity as verified in place, without
				// reloading; the server message is shown in every case.
				if (result.retryCount == 0) {
					verifyView.setText(getString(R.string.verified));
					verifyView.setTextColor(AppApplication.instance.getResources().getColorStateList(R.color.activity_detail_font));
				}
			}
			showNotifyMessage(result.message);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lv_top_layout:
			// With the "collect" flag, the top layout opens the full activity detail for the same
			// id; with any other flag it closes this screen.
			if (intentFlag.equals("collect")) {
				Intent intent = new Intent();
				intent.setClass(this, ActivitiesDetailActivity.class);
				intent.putExtra("activities_id", activitiesId);
				startActivity(intent);
			} else {
				finish();
			}
			break;
		case R.id.iv_qrcode:
			Analytics.onEvent("1123");
			Intent intent = new Intent();
			intent.setClass(this, QRCodeActivity.class);
			// Request code 1 is matched in onActivityResult.
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				// Only text that starts with the API base URL is accepted. A missing result or any
				// other text is rejected before any request is sent.
				if (scanResult == null || !scanResult.startsWith(ServerConfig.apiBaseUrl)) {
					showNotifyMessage("无效的二维码");
					break;
				}
				showWaitDialog("活动验证中...");
				VerifyTask verifyTask = new VerifyTask(activitiesId);
				verifyTask.dbTaskId = 211;
				verifyTask.callback = new WeakReference<>(this);
				// The scanned text itself becomes the verify request URL, and id 211 routes its
				// answer to the second case of onBusinessResultAtMainThread.
				verifyTask.url = scanResult;
				activitiesRepository.sendPostRequest(verifyTask);
			}
			break;
		}
	}

}
