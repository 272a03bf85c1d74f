/*
 * Shows one activity's details, guest list, registration state and collect state, and drives
 * registration from the same screen. onCreate binds the views and, when online, posts a detail
 * request and a guest-list request whose dbTaskId values 204 and 206 match the cases of the result
 * switch; offline it closes at once. onBusinessResultAtMainThread fills the views from each result
 * and uses two loaded flags so the wait dialog closes only after both loads succeed, while a
 * failed load closes the screen. The class is registered on EventBus between onCreate and
 * onDestroy, so it also receives the SignupSuccessEvent it posts after a successful registration
 * result.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.HorizontalListView;
import cn.com.zenvinia.library.widgets.TextView.HtmlTextView;
import cn.com.zenvinia.library.widgets.TextView.ImageClickListener;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.HackRefOne;
import cn.com.zenvinia.mlsz.event.SignupSuccessEvent;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivityItemBinder;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivitiesApi;
import cn.com.zenvinia.mlsz.module.Activities.request.ActivityDetailTask;
import cn.com.zenvinia.mlsz.module.Activities.request.ActivityGuestTask;
import cn.com.zenvinia.mlsz.module.Mine.ui.CheckMobileActivity;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisGuestAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesDetailActivity extends AppBaseActivity implements View.OnClickListener {
    protected static final String TAG = ActivitiesDetailActivity.class.getSimpleName();
    /**
     * Shared request sender from ActivitiesApi.getInstance(); both load requests in onCreate go
     * through it.
     */
    final ActivitiesApi requestManager = ActivitiesApi.getInstance();
    /**
     * Toggled by each show_more click; false means the next click shows the long text and hides
     * the short one.
     */
    private boolean expanded = false;
    /**
     * One listener instance shared by all four HtmlTextViews that render the detail's HTML fields.
     */
    private ImageClickListener textListener = new ActivitiesDetailImageClickListener(ActivitiesDetailActivity.this);

    /**
     * Set only by a valid 204 result; the registration click reads its tag, rule type, level name
     * and score.
     */
    private CloudActivities$ActivitisDataAns detailData;
    String activityId;
    private ActivityViewHolder holder;
    private HtmlTextView introMoreView;
    private HtmlTextView introLessView;
    private TextView moreView;
    private LinearLayout showMoreLayout;
    private ImageView spinnerDownIcon, spinnerUpIcon;
    private FocusPressLayout registerLayout;
    private TextView registerButton;
    private TextView registerNumView;
    /**
     * Parsed from person_num when that string is non-empty, otherwise left at its previous value
     * (0 at first); the signup event shows it plus one.
     */
    private int personNum;// 已报名人数
    /**
     * Kept as the raw max_num string and only concatenated into the label, never parsed.
     */
    private String maxNum;// 限制的最大报名人数
    private TextView signUpTimeView;
    private TextView addressView;
    private TextView placeView;
    private TextView phoneView;
    private HtmlTextView processInfoView;
    private HtmlTextView warmingInfoView;
    /**
     * Both stay 0 unless a valid detail result carries a location; the map click sends whatever is
     * stored.
     */
    private double latitude;
    private double longitude;
    /**
     * Section containers whose visibility the detail and guest results set from which fields are
     * empty.
     */
    private View guestLayout, descLayout, addressLayout, phoneLayout, processLayout, warmingLayout, applyInfoLayout;
    private HorizontalListView guestListView;
    GuestAdapter guestAdapter;
    TextView guestIntroView, guestIntroIdView;
    /**
     * Last valid guest list from a 206 result, also handed to guestAdapter.
     */
    List<CloudActivities$ActivitisGuestAns> guests;
    /**
     * Set when the detail (204) and guest (206) results each arrive valid with no retries;
     * whichever succeeds second closes the wait dialog.
     */
    private boolean dataLoaded;
    private boolean guestsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitiesdetail);
        // Paired with the unregister in onDestroy; needed so onEventMainThread receives
        // SignupSuccessEvent.
        EventBus.getDefault().register(this);
        activityId = getIntentStringExtra("activities_id");
        setIntentValue("activities_id", activityId);
        holder = new ActivityViewHolder();
        guestIntroView = (TextView) findViewById(R.id.guest_intro);
        guestIntroIdView = (TextView) findViewById(R.id.guest_intro_id);
        guestListView = (HorizontalListView) findViewById(R.id.id_activity_activities_detail_guest_listview);
        guestAdapter = new GuestAdapter(getApplicationContext());
        guestListView.setAdapter(guestAdapter);
        guestListView.setOnItemClickListener(new GuestItemClickListener(this));
        signUpTimeView = (TextView) findViewById(R.id.id_activity_activities_detail_sign_up_time);
        introMoreView = (HtmlTextView) findViewById(R.id.id_activities_detail_introduce_more);
        introMoreView.setListener(textListener);
        introLessView = (HtmlTextView) findViewById(R.id.id_activities_detail_introduce_less);
        introLessView.setListener(textListener);
        addressView = (TextView) findViewById(R.id.id_activity_activities_detail_address);
        placeView = (TextView) findViewById(R.id.id_activity_activities_detail_place);
        phoneView = (TextView) findViewById(R.id.id_activity_activities_detail_phone_num);
        moreView = (TextView) findViewById(R.id.tv_more);
        showMoreLayout = (LinearLayout) findViewById(R.id.show_more);
        showMoreLayout.setOnClickListener(this);
        spinnerDownIcon = (ImageView) findViewById(R.id.spinner_down);
        spinnerUpIcon = (ImageView) findViewById(R.id.spinner_up);
        registerLayout = (FocusPressLayout) findViewById(R.id.fpl_registration);
        registerLayout.setOnClickListener(this);
        registerButton = (TextView) findViewById(R.id.btn_registration);
        registerNumView = (TextView) findViewById(R.id.id_activity_activities_detail_register_num);
        applyInfoLayout = findViewById(R.id.id_activity_activities_detail_apply_info_layout);
        guestLayout = findViewById(R.id.id_activity_activities_detail_guest_layout);
        descLayout = findViewById(R.id.id_activity_activities_detail_desc_layout);
        addressLayout = findViewById(R.id.id_activity_activities_detail_address_layout);
        phoneLayout = findViewById(R.id.id_activity_activities_detail_phone_num_layout);
        processLayout = findViewById(R.id.id_activity_activities_detail_process_layout);
        warmingLayout = findViewById(R.id.id_activity_activities_detail_warming_layout);
        processInfoView = (HtmlTextView) findViewById(R.id.id_activities_detail_process_info);
        processInfoView.setListener(textListener);
        warmingInfoView = (HtmlTextView) findViewById(R.id.id_activities_detail_warming_info);
        warmingInfoView.setListener(textListener);
        holder.activityImageView = (ImageView) findViewById(R.id.iv_activities_image);
        holder.solvedImageView = (ImageView) findViewById(R.id.iv_soveled_image);
        holder.titleView = (TextView) findViewById(R.id.tv_activities_title);
        holder.statusView = (TextView) findViewById(R.id.tv_current_status);
        holder.timeView = (TextView) findViewById(R.id.tv_activities_time);
        holder.endTimeView = (TextView) findViewById(R.id.tv_activities_end_time);
        holder.conditionView = (TextView) findViewById(R.id.tv_activities_condition);
        holder.rewardView = (TextView) findViewById(R.id.tv_activities_reward);
        // Clicking the address link opens the map, and onClick reads latitude and longitude at
        // that moment.
        findViewById(R.id.id_activity_activities_detail_address_link_layout).setOnClickListener(this);
        setTitle(getString(R.string.activities_title));
        setBackButtonShow(new ActivitiesDetailBackClickListener(this));
        setRightSeperatorText(getString(R.string.collection), new ActivitiesDetailCollectClickListener(this));
        // Shown before the requests go out; closed in the result handler once both loads succeed
        // or the detail load fails.
        showWaitDialog("努力加载中...");

        // Both flags start false; each becomes true only in its own valid result branch.
        dataLoaded = false;
        guestsLoaded = false;
        // Offline: no request is sent and the screen finishes right after the message.
        if (NetworkUtil.isNetworkAvailable()) {//联网
            // The second argument is the location_type passed to ActivityDetailTask, fixed at "1"
            // here.
            ActivityDetailTask detailTask = new ActivityDetailTask(activityId, "1");
            // 204 and 206 match the case labels of the switch on rrs.code in
            // onBusinessResultAtMainThread.
            detailTask.dbTaskId = 204;
            // Held through a WeakReference, so a pending request does not by itself keep this
            // activity reachable.
            detailTask.callback = new WeakReference<>(ActivitiesDetailActivity.this);
            detailTask.url = ServerConfig.apiBaseUrl + "comactivity/detail";
            requestManager.sendPostRequest(detailTask);

            // Sent right after the detail request without waiting for it, so the two results may
            // arrive in either order.
            ActivityGuestTask guestTask = new ActivityGuestTask(activityId);
            guestTask.dbTaskId = 206;
            guestTask.callback = new WeakReference<>(ActivitiesDetailActivity.this);
            guestTask.url = ServerConfig.apiBaseUrl + "comactivity/guestList";
            requestManager.sendPostRequest(guestTask);
        } else {// 网络未连接
            showNotifyMessage("网络未连接！");
            finish();
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult rrs) {
        super.onBusinessResultAtMainThread(rrs);
        // A null result is ignored without touching the dialog or the loaded flags.
        if (rrs == null) return;
        switch (rrs.code) {
            case 204:// 活动详情
                String message = rrs.message;
                // Only a valid result with retryCount 0 is used; any other leaves dataLoaded
                // false, which closes the screen below.
                if (rrs.isValid() && rrs.retryCount == 0) {
                    detailData = (CloudActivities$ActivitisDataAns) rrs.tag;
                    CloudActivities$ActivitisDataAns detail = detailData;
                    // is_collect 0 shows the collection label; any other value shows collected.
                    int isCollect = detail.getIs_collect();
                    if (isCollect == 0) {
                        setRightSeperatorText(getString(R.string.collection));
                    } else {
                        setRightSeperatorText(getString(R.string.collected));
                    }
                    // is_join "0" hides both the apply info and the register button; otherwise
                    // only the apply info is made visible and the register button keeps its
                    // current visibility.
                    if (detail.getIs_join().equals("0")) {
                        applyInfoLayout.setVisibility(View.GONE);
                        registerLayout.setVisibility(View.GONE);
                    } else {
                        applyInfoLayout.setVisibility(View.VISIBLE);
                    }
                    ActivityItemBinder.bind(holder, detail, false);
                    int signupStatue = detail.getSignup_statue();
                    String text = "";
                    // Maps signup_statue to the button label and background: 0 and 2 keep the
                    // button clickable, while 1, 3 and 5 disable it, and nothing in this class
                    // makes it clickable again; other values, such as 4, leave the text empty and
                    // the background unchanged.
                    switch (signupStatue) {
                        case 0://已报名
                            // 点击报名变为查看报名信息
                            text = getString(R.string.check_sign_up_info);
                            registerButton.setBackgroundResource(R.drawable.editext_redbg);
                            break;
                        case 1://即将开始
                            text = getString(R.string.register_start_no);
                            registerButton.setBackgroundResource(R.drawable.activities_state_start_rect_bg);
                            registerLayout.setClickable(false);
                            break;
                        case 2://立即报名
                            text = getString(R.string.registration);
                            registerButton.setBackgroundResource(R.drawable.editext_redbg);
                            break;
                        case 3://结束报名
                            text = getString(R.string.end_register);
                            registerButton.setBackgroundResource(R.drawable.activities_state_end_rect_bg);
                            registerLayout.setClickable(false);
                            break;
                        case 5://已结束
                            text = getString(R.string.activity_btn_ended);
                            registerButton.setBackgroundResource(R.drawable.activities_state_end_rect_bg);
                            registerLayout.setClickable(false);
                            break;
                        default:
                            registerButton.setText("");
                            break;
                    }
                    registerButton.setText(text);
                    String numText = getString(R.string.register_num);// 报名人数
                    // Example: person_num "12" and max_num "50" give personNum 12 and a label of
                    // register_num followed by "12/50".
                    if (!TextUtils.isEmpty(detail.getPerson_num())) {
                        personNum = Integer.parseInt(detail.getPerson_num());
                    }
                    maxNum = detail.getMax_num();
                    numText += detail.getPerson_num() + "/" + detail.getMax_num();
                    registerNumView.setText(numText);
                    String signupTime = getString(R.string.sign_up_time);// 报名时间
                    signupTime += detail.getSign_up_start_date() + "~" + detail.getSign_up_end_date();
                    signUpTimeView.setText(signupTime);
                    // A tag of "0" overrides the status label with the check-info text; onClick
                    // tests the same tag to open the signup detail.
                    if (detail.getTag().equals("0")) {
                        registerButton.setText(getString(R.string.check_sign_up_info));
                    }
                    descLayout.setVisibility(View.VISIBLE);
                    String descLong = detail.getDescription();//活动介绍详情
                    String descShort = detail.getDes();//活动介绍简述
                    // Both texts are set here; which of them is visible is decided by the
                    // show_more toggle in onClick.
                    introMoreView.setHtmlText(descLong);
                    introLessView.setHtmlText(descShort);
                    // With no long text there is nothing to expand, so the toggle is hidden; if
                    // the short text is empty too, the whole section goes.
                    if (TextUtils.isEmpty(descLong)) {
                        showMoreLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(descShort)) {
                            descLayout.setVisibility(View.GONE);
                        }
                    }
                    String place = detail.getPlace();// 活动地点
                    String address = detail.getAddress();// 活动地址
                    // The address section shows when either field is present, and each line inside
                    // it hides on its own when empty.
                    if (TextUtils.isEmpty(place) && TextUtils.isEmpty(address)) {
                        addressLayout.setVisibility(View.GONE);
                    } else {
                        addressLayout.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(place)) {
                            placeView.setVisibility(View.GONE);
                        } else {
                            placeView.setText(place);
                        }
                        if (TextUtils.isEmpty(address)) {
                            addressView.setVisibility(View.GONE);
                        } else {
                            addressView.setText(address);
                        }
                    }
                    String contact = detail.getContact();// 咨询电话
                    // The phone section is shown or hidden on each result, depending on whether
                    // contact is empty.
                    if (!TextUtils.isEmpty(contact)) {
                        phoneLayout.setVisibility(View.VISIBLE);
                        phoneView.setText(contact);
                    } else {
                        phoneLayout.setVisibility(View.GONE);
                    }
                    String location = detail.getLocation();//经度,纬度
                    // The string is split on the comma, longitude first and latitude second:
                    // "114.05,22.54" gives longitude 114.05 and latitude 22.54.
                    if (!TextUtils.isEmpty(location)) {
                        latitude = Double.parseDouble(location.split(",")[1]);
                        longitude = Double.parseDouble(location.split(",")[0]);
                    }
                    // Notes and rule_description each toggle their own section and are rendered as
                    // HTML through textListener.
                    String warmings = detail.getNote();// 注意事项
                    if (!TextUtils.isEmpty(warmings)) {
                        warmingLayout.setVisibility(View.VISIBLE);
                        warmingInfoView.setHtmlText(warmings);
                    } else {
                        warmingLayout.setVisibility(View.GONE);
                    }
                    String process = detail.getRule_description();// 报名流程
                    if (!TextUtils.isEmpty(process)) {
                        processLayout.setVisibility(View.VISIBLE);
                        processInfoView.setHtmlText(process);
                    } else {
                        processLayout.setVisibility(View.GONE);
                    }
                    // Set last, after every view is filled, so the completion check below only
                    // sees a fully bound screen.
                    dataLoaded = true;
                }
                // Trace: if 206 succeeds first, guestsLoaded is true and dataLoaded false, so
                // nothing happens; when 204 then succeeds, both are true and the dialog closes. A
                // failed 204 closes the screen with the server message or a fallback text.
                if (dataLoaded && guestsLoaded) {
                    hideWaitDialog();
                } else {
                    if (!dataLoaded) {
                        hideWaitDialog();
                        showNotifyMessage(TextUtils.isEmpty(message) ? "加载失败，请稍后重试" : message);
                        finish();
                    }
                }
                break;
            case 206:// 嘉宾列表
                String msg = rrs.message;
                if (rrs.isValid() && rrs.retryCount == 0) {
                    guests = (List<CloudActivities$ActivitisGuestAns>) rrs.tag;
                    // A null list hides the guest section, while a non-null empty list still shows
                    // it.
                    if (guests == null) {
                        guestLayout.setVisibility(View.GONE);
                    } else {
                        guestLayout.setVisibility(View.VISIBLE);
                        guestAdapter.setItems(guests);
                    }
                    guestsLoaded = true;
                }
                // Mirror of the check in case 204: a failed guest load finishes the screen too.
                if (dataLoaded && guestsLoaded) {
                    hideWaitDialog();
                } else {
                    if (!guestsLoaded) {
                        showNotifyMessage(TextUtils.isEmpty(msg) ? "加载失败，请稍后重试" : msg);
                        finish();
                    }
                }
                break;
            case 207:// 报名结果
                // The dialog is closed whatever the outcome of this result.
                hideWaitDialog();
                if (rrs.isValid() && rrs.retryCount == 0) {
                    // On success the header badge and the button label switch to registered; the
                    // new label also sends the next register click to the signup detail.
                    holder.solvedImageView.setBackgroundResource(R.drawable.registed_bar);
                    registerButton.setText(getString(R.string.check_sign_up_info));
                    // Posted on the default bus, which this activity is registered on, so
                    // onEventMainThread here also updates the shown count.
                    EventBus.getDefault().post(new SignupSuccessEvent());
                    Intent signupDetailIntent = new Intent(ActivitiesDetailActivity.this, RegistDetailActivity.class);
                    signupDetailIntent.putExtra("intent_flag", "detail");
                    signupDetailIntent.putExtra("activities_id", activityId);
                    startActivity(signupDetailIntent);
                } else {
                    showNotifyMessage(rrs.message);
                }
                break;
            case 209:// 收藏状态
                // Every outcome shows rrs.message; only a valid result with retryCount 0 updates
                // the collection label.
                if (rrs.isValid()) {
                    if (rrs.retryCount == 0) {
                        // 0未收藏,1已收藏
                        JSONObject state = (JSONObject) rrs.tag;
                        // Expects tag to be a JSONObject with a "statue" key. "0" means no longer
                        // collected and also posts HackRefOne (the collected list reloads).
                        if (state.get("statue").toString().equals("0")) {
                            setRightSeperatorText(getString(R.string.collection));
                            EventBus.getDefault().post(new HackRefOne());
                        } else {
                            setRightSeperatorText(getString(R.string.collected));
                        }
                        showNotifyMessage(rrs.message);
                    } else {
                        showNotifyMessage(rrs.message);
                    }
                } else {
                    showNotifyMessage(rrs.message);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_more:// 点击"点击查看更多"
                // Swaps which description view is visible and flips the arrow icons and label; the
                // two branches log distinct Analytics events, "1096" and "1097".
                if (!expanded) {
                    Analytics.onEvent("1096");
                    introMoreView.setVisibility(View.VISIBLE);
                    introLessView.setVisibility(View.GONE);
                    moreView.setText(getString(R.string.spinner_up));
                    spinnerUpIcon.setVisibility(View.VISIBLE);
                    spinnerDownIcon.setVisibility(View.GONE);
                    expanded = true;
                } else {
                    Analytics.onEvent("1097");
                    introLessView.setVisibility(View.VISIBLE);
                    introMoreView.setVisibility(View.GONE);
                    spinnerDownIcon.setVisibility(View.VISIBLE);
                    moreView.setText(getString(R.string.spinner_down));
                    spinnerUpIcon.setVisibility(View.GONE);
                    expanded = false;
                }
                break;
            case R.id.id_activity_activities_detail_address_link_layout:
                Analytics.onEvent("1099");
                // Passes the stored coordinates as doubles under "lat" and "lng", the extras
                // MapAddressActivity reads; without a location both are 0.
                Intent intent = new Intent(ActivitiesDetailActivity.this, MapAddressActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startActivity(intent);
                break;
            case R.id.fpl_registration:
                Analytics.onEvent("1122");
                // When checkLoginOrJump returns false, the else branch shows the please_login
                // message.
                if (LoginDataManager.getInstance().checkLoginOrJump(ActivitiesDetailActivity.this, null)) {
                    // A logged-in user with no mobile number is sent to CheckMobileActivity
                    // instead of registering.
                    if (TextUtils.isEmpty(LoginDataManager.getInstance().getMobile())) {
                        showNotifyMessage(getString(R.string.please_vertify_num));
                        startActivity(new Intent(ActivitiesDetailActivity.this, CheckMobileActivity.class));
                    } else {
                        // Either a tag of "0" or a button already labelled check_sign_up_info
                        // opens the signup detail; the label comparison depends on the texts set
                        // in the 204 and 207 handlers.
                        if (detailData.getTag().equals("0") || registerButton.getText().toString().equals(getString(R.string.check_sign_up_info))) {
                            // 进入报名详情页面
                            Intent signupDetailIntent = new Intent(ActivitiesDetailActivity.this, RegistDetailActivity.class);
                            signupDetailIntent.putExtra("intent_flag", "detail");
                            signupDetailIntent.putExtra("activities_id", activityId);
                            startActivity(signupDetailIntent);
                        } else {
                            // 一次报名提醒
                            String activity_rule_type = detailData.getActivity_rule_type();
                            String msg = getString(R.string.activities_condition_mul);
                            String levelLimit;
                            if (activity_rule_type.equals("0")) {// 不限等级
                                levelLimit = getString(R.string.all_person);
                                msg += "\n1、" + levelLimit;
                            } else {
                                levelLimit = detailData.getLevel_name();
                                if (TextUtils.isEmpty(levelLimit)) {
                                    // Literal fallback used when level_name is empty.
                                    levelLimit = "所有市民";
                                }
                                msg += "\n1、" + getString(R.string.level_limit) + levelLimit;
                                // rule_type "0" picks the reward label and any other value the
                                // cost label; the score and flower unit follow, so a score of "20"
                                // gives the label, then "20", then the flower text.
                                String rewardBean = detailData.getRule_type().equals("0") ? getString
                                        (R.string.activities_reward) : getString(R.string.activities_cost);
                                rewardBean += detailData.getScore() + getString(R.string.activities_flower);
                                msg += "\n2、" + rewardBean;
                            }
                            showConfirmDialog(getString(R.string.ensure_register), msg,
                                    new SignUpDialogListener(this));
                        }
                    }
                } else {
                    showNotifyMessage(getString(R.string.please_login));
                }
                break;
        }
    }

    /**
     * 报名页面返回该页面后,显示的人数+1
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignupSuccessEvent userStatue) {
        // The count shown is personNum plus one over maxNum; personNum is not stored back, so each
        // event shows the same sum. Example: 12 and "50" give register_num followed by "13/50".
        if (userStatue != null) {
            String numText = getString(R.string.register_num);
            numText += (personNum + 1) + "/" + maxNum;// 报名成功->人数+1
            registerNumView.setText(numText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
