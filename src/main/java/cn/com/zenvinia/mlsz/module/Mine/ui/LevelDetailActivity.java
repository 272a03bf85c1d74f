/*
 * Shows the user's growth level, progress toward the next level, the point range of each level and
 * the point rules. Each run of requestLevelDetail, from onCreate and again from onResume, first
 * sends a request through sendDbRequest (id 407). After that answer, whatever it holds, the 407
 * handler posts a server request whose reply comes back as 406. Both answers are drawn by
 * showLevelDetail. The server answer also updates the logged-in user's level name when it differs,
 * broadcasts the new name on EventBus and saves user data.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.StringValue;
import cn.com.zenvinia.mlsz.module.Mine.api.MineRequestManager;
import cn.com.zenvinia.mlsz.module.Mine.api.request.LevelDescRequest;
import cn.com.zenvinia.mlsz.module.Mine.model.LevelDetailBean;
import cn.com.zenvinia.mlsz.module.Mine.model.UserLevelInfo;
import cn.com.zenvinia.mlsz.protocol.CloudMine$UserRuleRnfo;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.com.zenvinia.mlsz.userData.LoginDataRefresher;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 等级说明界面
 */

public class LevelDetailActivity extends AppBaseActivity {
	
	private static final String TAG = LevelDetailActivity.class.getSimpleName();
	private MineRequestManager requestManager = MineRequestManager.getInstance();
	private TextView levelNameText;
	private TextView percentText;
	
	private ProgressBar progressBar;
	
	private LinearLayout levelLayout;
	private LinearLayout prestigeLayout;

	public LevelDetailActivity() {
		// 引用热修复的Hack类
		Class<Hack> hack = Hack.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_personal_level_detail);
		levelNameText = (TextView) findViewById(R.id.id_activity_personal_level_detail_level_name);
		percentText = (TextView) findViewById(R.id.id_activity_personal_level_detail_percent);
		progressBar = (ProgressBar) findViewById(R.id.id_activity_personal_level_detail_progressbar);
		
		levelLayout = (LinearLayout) findViewById(R.id.id_activity_personal_level_detail_level_layout);
		
		prestigeLayout = (LinearLayout) findViewById(R.id.id_activity_personal_level_detail_prestige_layout);
		
		setTitle("等级说明");
		setBackButtonShow(new LevelDetailCloseListener(this));
		requestLevelDetail();
	}
	/**
	 * 请求等级描述
	 */
	private void requestLevelDetail() {
		// Without a network connection, neither request is sent, so even the first step's data is
		// not shown.
		if (!NetworkUtil.isNetworkAvailable()) {
			showNotifyMessage(getString(R.string.feedback_net_failure));
		} else {
			TaskRequest taskRequest = new TaskRequest();
			// This id routes the answer to case 407 of onBusinessResultAtMainThread.
			taskRequest.dbTaskId = 407;
			taskRequest.callback = new WeakReference<>(this);
			requestManager.sendDbRequest(taskRequest);
		}
	}

	@Override
	protected void onBusinessResultAtMainThread(ResponseResult response) {
		super.onBusinessResultAtMainThread(response);
		if(response != null) {
			switch(response.code) {
				case 407:
					// The first step's data is drawn only if the response is valid, was not
					// retried, and carries a LevelDetailBean.
					if(response.isValid() && response.retryCount == 0) {
						Object object = response.tag;
						if(object != null && object instanceof LevelDetailBean) {
							LevelDetailBean levelDetailBean = (LevelDetailBean) object;
							showLevelDetail(levelDetailBean);
							
						}
					}
					
					// Sent after every 407 result, including invalid ones. taskId 407 with
					// dbTaskId 406 makes the reply come back as case 406.
					LevelDescRequest levelDescRequest = new LevelDescRequest();
					levelDescRequest.taskId = 407;
					levelDescRequest.dbTaskId = 406;
					levelDescRequest.callback = new WeakReference<>(this);
					levelDescRequest.url = ServerConfig.apiBaseUrl + "member/memberLevelDetail";
					requestManager.sendPostRequest(levelDescRequest);
					
					break;

				case 406:
					String message = response.message;
					if(response.isValid() && response.retryCount == 0) {
						Object object = response.tag;
						if(object != null && object instanceof LevelDetailBean) {

								LevelDetailBean levelDetailBean = (LevelDetailBean) object;
								showLevelDetail(levelDetailBean);
								
								/*如果成长等级有改变*/
								String newLevelName = levelDetailBean.getLevel_name();
								LoginDataManager loginDataManager = LoginDataManager.getInstance();
								// Skipped when no user is logged in. Otherwise it acts only when
								// the server's level name differs from the stored one.
								if (loginDataManager.userData != null
										&& !loginDataManager.userData.getLevel_name().equals(newLevelName)){
									loginDataManager.userData.setLevel_name(newLevelName);
									EventBus.getDefault()  
						            .post(new StringValue(newLevelName));
									// Saving is kept off the main thread: on the main thread a
									// LoginDataRefresher runs through NetworkUtils.execute, and
									// otherwise saveUserData runs directly.
									if (NetworkUtils.isMainThread()) {
										NetworkUtils.execute(new LoginDataRefresher(loginDataManager));
									} else{
										loginDataManager.saveUserData();
									}
								}
						}
					} else {
						// A failed server answer shows its message as is.
						this.showNotifyMessage(message);
					}
					break;
			}
		}
	}
/**
 * 显示等级说明信息
 * @param detailBean 等级详情
 */
private void showLevelDetail(LevelDetailBean detailBean) {
	// A null bean leaves the screen unchanged.
	if (detailBean != null) {
		levelNameText.setText(detailBean.getLevel_name());
		percentText.setText(detailBean.getEm_value() + "/" + detailBean.getNext_level_emvalue());
		
		// Both values must parse as ints; otherwise the bar is left as it was and only a log line
		// is written, while the text above is already set. For example, "120" and "300" give a bar
		// with max 300 and progress 120.
		try {
			int current = Integer.valueOf(detailBean.getEm_value());
			int max = Integer.valueOf(detailBean.getNext_level_emvalue());
			getGroupLowerBound(max, detailBean);
			progressBar.setMax(max);
			progressBar.setProgress(current);
		} catch (Exception e) {
			LogUtils.error(TAG, "number can not parse :" + e.getMessage());
		}
		
		
		// One shared 30dp row height is used for every level row.
		LinearLayout.LayoutParams levelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxInt(30.0F));
		if (detailBean.getUser_group_info() != null) {
			List<UserLevelInfo> userLevelInfo = detailBean.getUser_group_info();
			// The rows are cleared before refilling, so the stored result, the server result and
			// each resume replace the list instead of appending to it.
			levelLayout.removeAllViews();
			for(UserLevelInfo levelInfo : userLevelInfo) {
				View levelDetailItem = LayoutInflater.from(this).inflate(R.layout.activity_level_detail_level_desc_item, null);
				TextView levelName = (TextView) levelDetailItem.findViewById(R.id.id_activity_level_detail_desc_item_name);
				TextView levelPrestige = (TextView) levelDetailItem.findViewById(R.id.id_activity_level_detail_desc_item_prestige);
				levelName.setText(levelInfo.getGroup_name());
				levelPrestige.setText(levelInfo.getEmvalue_lower() + " ~ " + levelInfo.getEmvalue_higher());
				levelLayout.addView(levelDetailItem, levelLayoutParams);
			}
		}
		
		
		LinearLayout.LayoutParams prestigeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxInt(20.0F));
		if (detailBean.getUser_rule_info() != null) {
			List<CloudMine$UserRuleRnfo> userRuleInfos = detailBean.getUser_rule_info();
			// Cleared for the same reason as the level rows; each rule row shows its remark and
			// "+" followed by its number, at 20dp high.
			prestigeLayout.removeAllViews();
			for(CloudMine$UserRuleRnfo ruleInfo : userRuleInfos) {
				View prestigeDetailItem = LayoutInflater.from(this).inflate(R.layout.activity_level_detail_prestige_item, null);
				TextView prestigeName = (TextView) prestigeDetailItem.findViewById(R.id.id_activity_level_detail_prestige_item_name);
				TextView prestigeNum = (TextView) prestigeDetailItem.findViewById(R.id.id_activity_level_detail_prestige_item_num);
				prestigeName.setText(ruleInfo.getRemark());
				prestigeNum.setText("+" + ruleInfo.getNum());
				prestigeLayout.addView(prestigeDetailItem, prestigeLayoutParams);
			}
		}
	}
}

/**
 * 获取等级下限
 * @param value 经验值
 * @param detailBean 等级详情
 * @return 经验值所在等级的下限，未找到时为0
 */
private static int getGroupLowerBound(int value, LevelDetailBean detailBean) {
	if (detailBean.getUser_group_info() != null) {
		List<UserLevelInfo> userLevelInfo = detailBean.getUser_group_info();
		for(UserLevelInfo levelInfo : userLevelInfo) {
			try {
				int lower = Integer.valueOf(levelInfo.getEmvalue_lower());
				int higher = Integer.valueOf(levelInfo.getEmvalue_higher());
				// Groups are checked in list order, and the lower bound of the first group with
				// lower < value <= higher + 1 is returned. For example, a group 100~199 matches
				// 101 through 200 but not 100. Groups whose bounds do not parse are skipped.
				if(value > lower &&value <= higher + 1) {
					return lower; 
				}
			} catch(Exception e) {
				
			}
		}
	}
	// Returned when there is no group list or no group matches.
	return 0;
}
@Override
protected void onResume() {
	super.onResume();
	// Also runs on the first resume right after onCreate, so both steps repeat each time the
	// screen comes back.
	requestLevelDetail();
}
}
