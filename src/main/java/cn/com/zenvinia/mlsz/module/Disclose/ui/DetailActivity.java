/*
 * Shows the detail screen for one disclosure report. onCreate reads the report id from the
 * launching intent, binds the views and sets up a fixed, non-interactive map, then loadData sends
 * three requests: detail, comment list and processing status. Their results come back through
 * onBusinessResultAtMainThread, chosen by result code, and three loaded flags shared across those
 * branches keep the wait dialog up until all three have arrived; any one of them failing closes
 * the screen. onClick opens child screens, sends a follow request, opens a report dialog or
 * toggles a section, and onActivityResult reloads data or refreshes comments when those screens
 * return. Praise taps from comment rows store that row's views so the later vote result can update
 * them, and a bus event copies praise state into the loaded comment list.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.share.ShareHelper;
import cn.com.zenvinia.library.share.params.ShareLinkParams;
import cn.com.zenvinia.library.share.content.DefaultShareContent;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.ViewAnimUtils;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.TextView.ChronometerTextView;
import cn.com.zenvinia.library.widgets.dialog.ShareDialog;
import cn.com.zenvinia.library.widgets.dialog.ShareItem;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.library.widgets.picker.FadeTipPopup;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.HackRefFour;
import cn.com.zenvinia.mlsz.event.KeyValuePair;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.AttentionStatueRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.ComplaintStatueRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.DiscloseDetailRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.DoReportRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AttentionStatueAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ComplaintStatueAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DetailInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DetillAuthor;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DiscloseDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DoVoteAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ShareInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ComplaintImage;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.internal.ScrollView2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爆料详情界面
 */
public class DetailActivity extends AppBaseActivity implements View.OnClickListener, ReportSubmitListener, CommentActionListener {
    public static final String TAG = DetailActivity.class.getSimpleName();

    /**
     * Image list from the last detail response, set only when the response's info block is
     * present; it is also handed to the pager when non-empty.
     */
    List<CloudDiscover$ComplaintImage> imageList;
    /**
     * Completion flags for the three startup requests; loadData resets all three to false and each
     * result branch sets its own flag only when its response is valid. The wait dialog closes only
     * once all three are true.
     */
    private boolean loadedDetail;
    private boolean loadedComplaintStatus;
    private boolean loadedComments;

    private HPullToRefreshScrollView scrollView;
    private ImageView showUpIcon, showDownIcon;
    private FocusPressLayout focusShowLayout;
    private FocusPressLayout checkMoreRecordLayout;//查看实地取证
    private TextView showTextView;
    private LinearLayout showLayout;
    private RoundImageView faceImageView;

    TextView animCountView;
    private TextView hotCountView;
    private TextView nicknameView;//昵称
    private TextView levelNameView;//等级
    private TextView timeView;//发布时间
    private TextView addressView;//发布地点
    private TextView satisfactionView;//满意度
    private TextView contentView;//描述

    private TextView descriptionMarkView;//投诉标签

    private LinearLayout commentLayout;//评价界面容器
    private LinearLayout buttonLayout;

    private LinearLayout commentContentLayout;//评价标签

    private RatingBar speedRatingBar;//速度评价星星
    private RatingBar qualityRatingBar;//质量评价星星
    private TextView speedView;//速度评价内容
    private TextView qualityView;//质量评价内容
    private TextView feedbackView;//反馈

    private TextView imageInfoView;//等级评价

    private ImageView levelImageView;//评价等级

    /**
     * 实时进展
     */
    private ChronometerTextView timeLimitView;//时限

    private ChronometerTextView allCostView;//总用时

    private TextView stateView;//当前状态
    private TextView orgContentView;//办理人
    private TextView orgView;//当前办理人
    TextView commentCountView;//评论数
    private TextView docketNoView;//档号
    private TextView acceptNoView;//立案号
    private TextView classView;//爆料类别
    private LinearLayoutForListView commentListView;//评论列表
    private CommentAdapter commentAdapter;
    private LinearLayoutForListView timelineListView;//处理状态
    private ComplaintStatusAdapter timelineAdapter;//处理状态适配器

    private View attentionView;//关注爆料按钮
    private View stickView;

    /**
     * 评论
     */
    private TextView loadMoreButton;//查看更多

    private TextView praiseCountView;//点赞数
    private ImageView praiseView;//点赞图标

    /**
     * 其他参数
     */
    private String newId;//爆料id
    /**
     * Goes by the toggle code rather than the name: true means the section is collapsed and the
     * next tap expands it. The close button also puts it back to true after collapsing.
     */
    private boolean showExpanded = true;//详情区域开合状态
    /**
     * Field-record image paths from the status response. The record button only opens the image
     * preview when this list holds at least one path.
     */
    private List<String> fieldRecordImages;

    private LooperPagerBar looperPagerBar;
    /**
     * Set from each detail response and read by share(). The share button is only installed when
     * every field share() reads is non-empty.
     */
    CloudDisclose$ShareInfo shareInfo;
    ShareDialog shareDialog;
    private ReportDialog exclaimDialog;

    private MapView mapView;
    private TencentMap tencentMap;

    private final DiscloseApi discloseApi = DiscloseApi.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Listener passed to the QQ share call and again to Tencent.onActivityResultData in
     * onActivityResult, so both the share start and its returned result reach the same object.
     */
    IUiListener qqListener = new ShareUiListener(this);

    /**
     * Built once per activity and reused for every marker that the detail response places on the
     * map.
     */
    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_publish_question_location);

    public DetailActivity() {if (Hack.class != null) {}}

    /**
     * 按所选渠道分享爆料
     */
    void share(ShareItem item) {
        // Both WeChat channels share one content object built from the share info, and only the
        // second argument to shareWebpageToWeChat differs. The QQ channel builds its own
        // parameters, which also include the icon URL. Each channel records an analytics event
        // before sharing, and ids other than 1, 2 or 3 do nothing.
        DefaultShareContent weChatContent = new DefaultShareContent(shareInfo.getShare_title(),
                shareInfo.getShare_text(), shareInfo.getComplaint_url());
        switch (item.id) {
            case 1:
                Analytics.onEvent("1138");
                ShareHelper.getInstance().shareWebpageToWeChat(weChatContent, 0);
                break;
            case 2:
                Analytics.onEvent("1139");
                ShareHelper.getInstance().shareWebpageToWeChat(weChatContent, 1);
                break;
            case 3:
                Analytics.onEvent("1140");
                ShareLinkParams qqContent = new ShareLinkParams(shareInfo.getComplaint_url(),
                        shareInfo.getShare_title(), shareInfo.getShare_text(), shareInfo.getIcon_url());
                ShareHelper.getInstance().shareToQQ(this, qqContent, qqListener);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭旧的分享弹窗后重新显示
     */
    void showShareDialog() {
        // Any previous dialog is dismissed and dropped before a fresh one is created, so only one
        // share dialog is on screen at a time. Each new dialog gets its own ShareListener bound to
        // this activity.
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            shareDialog = null;
        }
        shareDialog = ShareDialog.create(this, new ShareListener(this));
        shareDialog.show();
    }

    /**
     * An empty report id ends onCreate before the bus registration and before any view lookup,
     * which is why onDestroy checks mapView first. Otherwise every view and click listener is
     * bound before loadData runs, so the result callbacks always find their views set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        newId = getIntentStringExtra("new_id");
        setIntentValue("new_id", newId);
        if (TextUtils.isEmpty(newId)) {
            showNotifyMessage("\u627e\u4e0d\u5230\u7206\u6599\u4fe1\u606f,\u8bf7\u5237\u65b0\u91cd\u8bd5!");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.detail_topic));
        setBackButtonShow(new DetailBackClickListener(this));

        // findViewById
        showDownIcon = (ImageView) findViewById(R.id.detil_icon_show_down);
        showUpIcon = (ImageView) findViewById(R.id.detil_icon_show_up);
        scrollView = (HPullToRefreshScrollView) findViewById(R.id.detail_scroll);
        findViewById(R.id.detil_icon_exclaim).setOnClickListener(this);
        findViewById(R.id.btn_comment_now).setOnClickListener(this);
        timelineListView = (LinearLayoutForListView) findViewById(R.id.timeline_listview);
        timelineAdapter = new ComplaintStatusAdapter(this);
        findViewById(R.id.rl_detail_write_comment).setOnClickListener(this);

        nicknameView = (TextView) findViewById(R.id.tv_detail_info_nickname);
        levelNameView = (TextView) findViewById(R.id.tv_detail_info_level_name);
        timeView = (TextView) findViewById(R.id.tv_detail_info_time);
        addressView = (TextView) findViewById(R.id.tv_detail_info_address);
        satisfactionView = (TextView) findViewById(R.id.tv_detail_info_satisfaction_comment);
        feedbackView = (TextView) findViewById(R.id.tv_timeline_feedback);
        commentLayout = (LinearLayout) findViewById(R.id.ll_detail_show_comment);
        commentContentLayout = (LinearLayout) findViewById(R.id.ll_detail_show_comment_content);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_detail_show_btn);

        stateView = (TextView) findViewById(R.id.tv_detail_current_state_content);
        timeLimitView = (ChronometerTextView) findViewById(R.id.tv_detail_time_limit_content);
        orgContentView = (TextView) findViewById(R.id.tv_detail_current_org_content);
        orgView = (TextView) findViewById(R.id.tv_detail_current_org);
        allCostView = (ChronometerTextView) findViewById(R.id.tv_detail_current_all_coast);
        commentCountView = (TextView) findViewById(R.id.tv_detail_comment_count);
        docketNoView = (TextView) findViewById(R.id.tv_detail_dockeno);
        acceptNoView = (TextView) findViewById(R.id.tv_detail_acceptno);
        classView = (TextView) findViewById(R.id.tv_detail_class);
        descriptionMarkView = (TextView) findViewById(R.id.id_view_detail_descrip_mark);

        attentionView = (ImageView) findViewById(R.id.iv_detail_top_count);

        commentListView = (LinearLayoutForListView) findViewById(R.id.lv_detail_comments);
        commentAdapter = new CommentAdapter(this);
        commentAdapter.itemClickListener = this;
        commentListView.setVerticalScrollBarEnabled(false);//隐藏滚动条

        focusShowLayout = (FocusPressLayout) findViewById(R.id.focus_tv_detail_show);
        checkMoreRecordLayout = (FocusPressLayout) findViewById(R.id.id_activity_detail_progress_checkmore_record_focu);
        checkMoreRecordLayout.setOnClickListener(this);
        showTextView = (TextView) findViewById(R.id.tv_detail_show);
        showLayout = (LinearLayout) findViewById(R.id.layout_detail_show);
        focusShowLayout.setOnClickListener(this);
        findViewById(R.id.tv_detail_close).setOnClickListener(this);

        contentView = (TextView) findViewById(R.id.tv_detail_info_content);
        stickView = findViewById(R.id.rl_detail_stick);
        stickView.setOnClickListener(this);
        findViewById(R.id.rl_detail_comment_count).setOnClickListener(this);

        speedRatingBar = (RatingBar) findViewById(R.id.ratingBar_speed);
        qualityRatingBar = (RatingBar) findViewById(R.id.ratingBar_quality);
        speedView = (TextView) findViewById(R.id.detail_tv_speed);
        qualityView = (TextView) findViewById(R.id.detail_tv_quality);
        imageInfoView = (TextView) findViewById(R.id.tv_detail_imginfo);
        levelImageView = (ImageView) findViewById(R.id.id_tv_detail_imageview);

        loadMoreButton = (TextView) findViewById(R.id.detail_btn_loadMoreData);
        loadMoreButton.setOnClickListener(this);

        // 图片
        faceImageView = (RoundImageView) findViewById(R.id.detail_img_face);
        animCountView = (TextView) findViewById(R.id.tv_anim_count);
        hotCountView = (TextView) findViewById(R.id.tv_anim_hot_count);
        looperPagerBar = (LooperPagerBar) findViewById(R.id.id_detail_activity_looper_pager_bar);

        mapView = (MapView) findViewById(R.id.id_detail_activity_map_view); // 地图
        tencentMap = mapView.getMap();
        // 去掉腾讯logo
        TencentMap map = tencentMap;
        Object[] args = new Object[1];
        args[0] = false;
        try {
            Method method = map.getClass().getDeclaredMethod("setLogoVisible", boolean.class);
            method.setAccessible(true);
            try {
                method.invoke(map, args);
            } catch (IllegalAccessException ex) {Logger.getLogger(TAG).log(Level.SEVERE, null, ex);} catch (InvocationTargetException ex) {
                Logger.getLogger(TAG).log(Level.SEVERE, null, ex);
            }
        } catch (NoSuchMethodException ex) {Logger.getLogger(TAG).log(Level.SEVERE, null, ex);} catch (SecurityException ex) {Logger.getLogger(TAG).log(Level.SEVERE, null, ex);}

        // The map is only a static preview of the report location. Scrolling, zooming, tilting and
        // rotating are all disabled, and the compass, scale and location button are hidden, so
        // taps on it cannot move the camera.
        UiSettings setting = tencentMap.getUiSettings();
        setting.showScaleView(false);
        setting.setAllGesturesEnabled(false);
        setting.setCompassEnabled(false);
        setting.setMyLocationButtonEnabled(false);
        setting.setRotateGesturesEnabled(false);
        setting.setScrollGesturesEnabled(false);
        setting.setTiltGesturesEnabled(false);
        setting.setZoomControlsEnabled(false);//隐藏地图小部件
        setting.setZoomGesturesEnabled(false);
        setting.setZoomControlsEnabled(false);

        // The image click listener is attached before loadData, so the pager can handle taps as
        // soon as the detail response fills it.
        looperPagerBar.setImageListener(new DetailImageClickListener(this));

        loadData();
    }

    @Override
    protected void onResume() {
        // When onCreate calls finish before binding views, Android goes straight to onDestroy and
        // skips onResume and onPause. That is why mapView can be used here without a null check.
        mapView.onResume();
        if (looperPagerBar != null) {
            looperPagerBar.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        if (looperPagerBar != null) {
            looperPagerBar.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and dropped first. The two list containers are emptied before the
        // bus unregistration that matches onCreate. When onCreate finished early, nothing was set up.
        if (mapView == null) {
            super.onDestroy();
            return;
        }
        mapView.onDestroy();
        mapView = null;
        commentListView.removeAllViews();
        timelineListView.removeAllViews();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A missing connection closes the screen at once. Otherwise the wait dialog appears and the
     * three flags are cleared before any request goes out, so results left over from an earlier
     * load cannot complete the new one. The same path runs again after a rating is submitted.
     */
    private void loadData() {
        if (!NetworkUtil.isConnected()) {
            showNotifyMessage("\u7f51\u7edc\u672a\u8fde\u63a5!");
            finish();
        } else {
            showWaitDialog("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
            loadedDetail = false;
            loadedComplaintStatus = false;
            loadedComments = false;
            // 爆料详情
            DiscloseDetailRequest detailRequest = new DiscloseDetailRequest(newId, "1");
            // 112 is the result code that the detail branch of onBusinessResultAtMainThread
            // switches on. The weak reference keeps a pending request from holding the activity in
            // memory.
            detailRequest.dbTaskId = 112;
            detailRequest.callback = new WeakReference<>(this);
            detailRequest.url = ServerConfig.apiBaseUrl + "comcomplaint/detail";
            discloseApi.sendPostRequest(detailRequest);
            discloseApi.requestCommentList(newId, "", this);// 评论列表
            // 实时状态
            ComplaintStatueRequest statusRequest = new ComplaintStatueRequest(newId);
            // 114 routes the status result to its branch. The status and detail requests are
            // independent, so their results may arrive in either order.
            statusRequest.dbTaskId = 114;
            statusRequest.callback = new WeakReference<>(this);
            statusRequest.url = ServerConfig.apiBaseUrl + "comcomplaint/complaint_statue";
            discloseApi.sendPostRequest(statusRequest);
        }
    }

    /**
     * Each branch accepts a result only when it is valid and its retryCount is zero; anything else
     * shows the server message. For the three startup codes, the closing check at the end of each
     * branch hides the dialog once all flags are true. If that branch's own flag is still false,
     * it shows a load-failure message and finishes instead. If another request is still pending,
     * it does nothing.
     */
    @Override
    protected void onBusinessResultAtMainThread(final ResponseResult res) {
        super.onBusinessResultAtMainThread(res);
        if (res == null) {
            return;
        }
        switch (res.code) {
            case 112:
                if (res.isValid() && res.retryCount == 0) {
                    Object obj = res.tag;
                    // The flag is set before the type check, so a valid response whose tag is not
                    // a detail answer still counts as loaded, though nothing is rendered.
                    loadedDetail = true;
                    if (obj != null && obj instanceof CloudDisclose$DiscloseDetailAns) {
                        final CloudDisclose$DiscloseDetailAns info = (CloudDisclose$DiscloseDetailAns) obj;

                        shareInfo = info.getShare();
                        // 是否可以分享
                        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getIcon_url()) || TextUtils.isEmpty(shareInfo.getShare_title())
                                || TextUtils.isEmpty(shareInfo.getShare_text()) || TextUtils.isEmpty(shareInfo.getComplaint_url())) {
                            hideRightImageView();
                        } else {
                            setRightImageView(R.drawable.icon_share, new DetailClickListener(this));
                        }

                        // 我是否关注
                        String isAttention = info.getIs_attention();
                        // Only the exact string "1" shows the followed icon; null, empty or any
                        // other value shows the not-followed icon.
                        if (TextUtils.isEmpty(isAttention) || !isAttention.equals("1")) {
                            attentionView.setBackgroundResource(R.drawable.icon_disclose_details_attention);
                        } else {
                            attentionView.setBackgroundResource(R.drawable.icon_disclose_details_attention_pressed);
                        }

                        // 用户信息
                        if (info.getAuthor() != null) {
                            CloudDisclose$DetillAuthor author = info.getAuthor();
                            // Empty face or nickname values leave those views as they were, while
                            // an empty level name hides its view.
                            if (!TextUtils.isEmpty(author.getFace_image())) {
                                imageLoader.load(faceImageView, author.getFace_image());// 头像
                            }
                            if (!TextUtils.isEmpty(author.getNickname())) {
                                nicknameView.setText(author.getNickname());// 用户昵称
                            }
                            if (!TextUtils.isEmpty(author.getLevel_name())) {
                                levelNameView.setText(author.getLevel_name());// 等级
                            } else {
                                levelNameView.setVisibility(View.GONE);
                            }
                        }

                        // typeName
                        if (!TextUtils.isEmpty(info.getType_name())) {
                            descriptionMarkView.setText(info.getType_name());// 类型
                        } else {
                            descriptionMarkView.setVisibility(View.GONE);
                        }

                        // info
                        if (info.getInfo() != null) {
                            CloudDisclose$DetailInfo content = info.getInfo();

                            imageList = content.getImage_list();
                            if (imageList != null && imageList.size() > 0) {
                                looperPagerBar.setVisibility(View.VISIBLE);
                                looperPagerBar.setDatas(imageList);
                            } else {
                                looperPagerBar.setVisibility(View.GONE);
                            }

                            timeView.setText(content.getCreate_time());// 时间
                            addressView.setText(content.getAddress());// 地址
                            satisfactionView.setText(content.getSatisfaction_comment());// 满意度

                            // A value of "1" shows the whole rating section. Any other value hides
                            // only the inner label container, and commentLayout keeps whatever
                            // visibility it had.
                            if ("1".equals(content.getIs_show_comment())) {//0不显示,1显示
                                commentLayout.setVisibility(View.VISIBLE);
                            } else {
                                commentContentLayout.setVisibility(View.GONE);//说明不显示栏目
                            }

                            // A value of 1 shows the section with every rating widget hidden and
                            // the button row shown. onActivityResult reverses exactly this set
                            // when the rating screen returns result 1.
                            if (content.getIs_display_ev() == 1) {
                                commentLayout.setVisibility(View.VISIBLE);
                                commentContentLayout.setVisibility(View.GONE);
                                satisfactionView.setVisibility(View.GONE);
                                qualityRatingBar.setVisibility(View.GONE);
                                speedRatingBar.setVisibility(View.GONE);
                                speedView.setVisibility(View.GONE);
                                qualityView.setVisibility(View.GONE);
                                imageInfoView.setVisibility(View.GONE);
                                levelImageView.setVisibility(View.GONE);
                                buttonLayout.setVisibility(View.VISIBLE);
                            } else {
                                String qualityEvValue = content.getHandle_level();//处理质量等级
                                String speedEvValue = content.getSpeed_level();//处理过程速度快慢等级
                                // Each level string goes to the rating bar as a float and to
                                // setLevelText as an int. Integer.parseInt needs a whole-number
                                // string, so a value such as "4" works on both paths.
                                if (!TextUtils.isEmpty(qualityEvValue)) {
                                    qualityRatingBar.setRating(Float.parseFloat(qualityEvValue));
                                    int qualityLevel = Integer.parseInt(qualityEvValue);
                                    setLevelText(qualityLevel, qualityView);
                                }
                                if (!TextUtils.isEmpty(speedEvValue)) {
                                    speedRatingBar.setRating(Float.parseFloat(speedEvValue));
                                    int evaluate = Integer.parseInt(speedEvValue);
                                    setLevelText(evaluate, speedView);
                                }

                                // The overall badge needs both levels. Their sum picks one of
                                // three bands: 2 + 2 = 4 gives the lower band with level2 text, 3
                                // + 4 = 7 gives the middle band with level3 text, and 4 + 4 = 8
                                // gives the higher band with level4 text.
                                if (!TextUtils.isEmpty(qualityEvValue) && !TextUtils.isEmpty(speedEvValue)) {

                                    int speedLevel = Integer.parseInt(speedEvValue);
                                    int qualityLevel = Integer.parseInt(qualityEvValue);
                                    int allLevel = speedLevel + qualityLevel;
                                    if (allLevel <= 4) {
                                        levelImageView.setImageResource(R.drawable.detail_level_lower);
                                        imageInfoView.setText(getString(R.string.level2));
                                    } else if (allLevel >= 8) {
                                        levelImageView.setImageResource(R.drawable.detail_level_higher);
                                        imageInfoView.setText(getString(R.string.level4));
                                    } else {
                                        levelImageView.setImageResource(R.drawable.detail_level_middle);
                                        imageInfoView.setText(getString(R.string.level3));
                                    }
                                }

                            }

                            acceptNoView.setText(content.getAcceptno());// 立案号
                            commentCountView.setText(content.getComment_count());//评论数

                            contentView.setText(content.getContent());//内容

                            // Only a null feedback hides the view; an empty string keeps it
                            // visible with empty text.
                            if (content.getResult_feedback() != null) {
                                feedbackView.setVisibility(View.VISIBLE);
                                feedbackView.setText(content.getResult_feedback());// 最新反馈
                            } else {
                                feedbackView.setVisibility(View.GONE);
                            }

                            /**
                             * 地图显示
                             */
                            if (!TextUtils.isEmpty(content.getLocation_x()) && !TextUtils.isEmpty(content.getLocation_y())) {
                                String x = content.getLocation_x();//经度
                                String y = content.getLocation_y();//纬度
                                try {
                                    LatLng ll = new LatLng(Double.parseDouble(y), Double.parseDouble(x));//纬度、经度
                                    tencentMap.addMarker(
                                            new MarkerOptions(ll)
                                                    .icon(locationIcon)
                                                    .anchor(0.5f, 0.5f)
                                                    .draggable(false)
                                    );
                                    // Anchoring at 0.5, 0.5 centres the icon on the point, and the
                                    // camera animates to that same point at zoom 18.
                                    CameraPosition cameraPosition = new CameraPosition.Builder().target(ll).zoom(18).build();
                                    tencentMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                } catch (Throwable ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    showNotifyMessage(res.message);
                }
                // Example: if the detail result arrives first and is valid, loadedDetail is true
                // while the other two flags are false. Neither branch runs, so the dialog stays up
                // until the last of the three results comes in.
                if (loadedDetail && loadedComplaintStatus && loadedComments) {
                    hideWaitDialog();
                } else if (!loadedDetail) {
                    hideWaitDialog();
                    showNotifyMessage("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    finish();
                }
                break;
            case 113:
                if (res.isValid() && res.retryCount == 0) {
                    Object obj = res.tag;
                    // Unlike the detail branch, this branch can also run later, after the comment
                    // screen returns and the list is requested again. By then all three flags are
                    // usually already true, so the closing check only hides the dialog.
                    loadedComments = true;
                    if (obj != null && obj instanceof List) {
                        List<CloudDisclose$CommentListInfo> list = (List<CloudDisclose$CommentListInfo>) obj;
                        // A full list of exactly 10 items enables the load-more button. With 7
                        // items, for example, the button is disabled and shows the no-more text.
                        // After setItems, the adapter is set again so the list container rebuilds
                        // its rows.
                        if (list.size() == 10) {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText(R.string.serach_more_comment);
                        } else {
                            loadMoreButton.setEnabled(false);
                            loadMoreButton.setText(R.string.no_more_comment);
                        }
                        commentAdapter.setItems(list);
                        commentListView.setAdapter(commentAdapter);
                    }
                } else {
                    showNotifyMessage(res.message);
                }
                if (loadedDetail && loadedComplaintStatus && loadedComments) {
                    hideWaitDialog();
                } else if (!loadedComments) {
                    hideWaitDialog();
                    showNotifyMessage("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    finish();
                }
                break;
            case 114:
                if (res.isValid() && res.retryCount == 0) {
                    Object obj = res.tag;
                    loadedComplaintStatus = true;
                    if (obj != null && obj instanceof CloudDisclose$ComplaintStatueAns) {// 处理状态
                        CloudDisclose$ComplaintStatueAns info = (CloudDisclose$ComplaintStatueAns) obj;

                        // 当前处理信息
                        String status = info.getCurrent_info().getLink();// 状态
                        // Three display modes are chosen by status code. Code 6 shows a fixed red
                        // label with placeholder time and handler values. Codes 9 and 10 show the
                        // link text, the handler and the total cost as plain text, with no time
                        // limit. Every other code shows live values, where a timestamp of 0 shows
                        // the placeholder text instead of a running time.
                        int lastStatus = info.getStatue();// 当前处理状态
                        if (lastStatus == 6) {// 作废
                            stateView.setTextColor(Color.RED);
                            stateView.setText("\u4f5c\u5e9f");
                            timeLimitView.setText(R.string.detail_default_txt);// 截止时限
                            orgContentView.setText(R.string.detail_default_txt);
                            allCostView.setText(R.string.detail_default_txt);// 总用时
                        } else if (lastStatus == 9 || lastStatus == 10) {
                            stateView.setTextColor(getResources().getColor(R.color.C13));
                            stateView.setText(status);
                            timeLimitView.setText(R.string.detail_default_txt);// 截止时限
                            if (TextUtils.isEmpty(info.getCurrent_info().getHandler())) {
                                orgContentView.setText(R.string.detail_default_txt);
                            } else {
                                orgContentView.setText(info.getCurrent_info().getHandler());
                            }
                            allCostView.setText(info.getAll_cost_time());// 总用时
                        } else {
                            stateView.setText(status);// 当前状态
                            if (TextUtils.isEmpty(info.getCurrent_info().getHandler())) {
                                orgContentView.setText(R.string.detail_default_txt);
                            } else {
                                orgContentView.setText(info.getCurrent_info().getHandler());// 办理人
                            }
                            if (info.getAll_cost_time_stamp() == 0) {
                                allCostView.setText(R.string.detail_default_txt);// 总用时
                            } else {
                                allCostView.setTime(info.getAll_cost_time_stamp());
                            }
                            // An is_timeout of "1" colours the time limit red. "0" turns on
                            // countdown mode before the time is set below, and any other value
                            // leaves both unchanged.
                            if ("1".equals(info.getCurrent_info().getIs_timeout())) {// 是否超过时限
                                timeLimitView.setTextColor(Color.RED);
                            } else if ("0".equals(info.getCurrent_info().getIs_timeout())) {
                                ChronometerTextView view = timeLimitView;
                                view.countDown = true;
                                view.countDown.booleanValue();
                            }
                            if (info.getCurrent_info().getCount_time_stamp() == 0) {// 截止时限
                                timeLimitView.setText(R.string.detail_default_txt);
                            } else {
                                timeLimitView.setTime(info.getCurrent_info().getCount_time_stamp());
                            }

                        }

                        // docket number
                        if (TextUtils.isEmpty(info.getDockeno())) {// 档号
                            docketNoView.setText(R.string.detail_default_txt);
                        } else {
                            docketNoView.setText(info.getDockeno() + "");
                        }

                        // 爆料类型
                        String classApp = info.getClass_app();
                        int level = 0;
                        if (!TextUtils.isEmpty(classApp)) {
                            level = Integer.parseInt(classApp);
                        }
                        String classLevel = "";
                        switch (level) {
                            case 1:
                                classLevel = getString(R.string.class_level_1);
                                break;
                            case 2:
                                classLevel = getString(R.string.class_level_2);
                                break;
                            case 3:
                                classLevel = getString(R.string.class_level_3);
                                break;
                            default:
                                break;
                        }
                        classView.setText(classLevel);// 投诉类别

                        // 处理进度
                        if (info.getDetail() != null) {
                            // The timeout flag is set on the adapter before it receives the items
                            // and is attached to the list.
                            timelineAdapter.timeoutFlag = info.getIs_show_timeout();
                            timelineAdapter.setItems(info.getDetail());// 处理进度
                            timelineListView.setAdapter(timelineAdapter);
                        }

                        // 查看实地取证
                        if (info.getIs_field_record() == 1) {
                            checkMoreRecordLayout.setVisibility(View.VISIBLE);
                            fieldRecordImages = info.getField_record_image();
                        } else {
                            checkMoreRecordLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showNotifyMessage(res.message);
                }
                // Same closing rule as the other startup branches; on two booleans, & gives the
                // same result as &&.
                if (loadedDetail && loadedComplaintStatus & loadedComments) {
                    hideWaitDialog();
                } else if (!loadedComplaintStatus) {
                    hideWaitDialog();
                    showNotifyMessage("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    finish();
                }
                break;
            case 115:
                if (res.isValid() && res.retryCount == 0) {
                    Object obj = res.tag;
                    // Status 1 means the report is now followed and status 0 means it is no longer
                    // followed. Only the unfollow case posts a HackRefFour on the bus. The server
                    // message is shown in both cases.
                    if (obj != null && obj instanceof CloudDisclose$AttentionStatueAns) {// 关注
                        CloudDisclose$AttentionStatueAns ans = (CloudDisclose$AttentionStatueAns) obj;
                        showNotifyMessage(res.message);
                        if (ans.getStatue() == 1) {
                            attentionView.setBackgroundResource(R.drawable.icon_disclose_details_attention_pressed);
                        } else if (ans.getStatue() == 0) {
                            attentionView.setBackgroundResource(R.drawable.icon_disclose_details_attention);
                            EventBus.getDefault().post(new HackRefFour());
                        }
                    }
                } else {
                    showNotifyMessage(res.message);
                }
                break;
            case 117:// 点赞事件
                // The praise views come from the most recent onCommentAction call, so they belong
                // to the last row tapped. After a successful vote the icon is disabled, so that
                // row cannot send a second vote, and a "+1" popup appears over its count.
                if (res.isValid() && res.retryCount == 0) {
                    Object obj = res.tag;
                    if (obj != null && obj instanceof CloudDisclose$DoVoteAns) {
                        showNotifyMessage(getString(R.string.vote_success));
                        CloudDisclose$DoVoteAns ans = (CloudDisclose$DoVoteAns) obj;

                        praiseView.setBackgroundResource(R.drawable.disclose_revealed_details_praise);
                        praiseView.setEnabled(false);// 设置后点击没事件
                        praiseCountView.setText(ans.getCount());

                        FadeTipPopup tipPopup = new FadeTipPopup(this, praiseCountView, "+1");
                        ans.getCount();
                        tipPopup.show();
                    }
                } else {
                    showNotifyMessage(res.message);
                }
                break;
            case 118:
                // The wait dialog shown by onSubmit is hidden first, whether the report succeeded
                // or failed.
                hideWaitDialog();
                if (res.isValid() && res.retryCount == 0) {
                    showNotifyMessage(getString(R.string.dialog_exclaim_tip_success));
                } else {
                    showNotifyMessage(res.message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Screens opened here return through onActivityResult by request code: the rating screen
        // uses 0, the comment screen uses 1, and the load-more screen is started without a result.
        // Following, writing a comment and reporting all require a login; without one, a
        // please-login message is shown.
        switch (v.getId()) {
            case R.id.detail_btn_loadMoreData:
                Analytics.onEvent("1091");// 详情页加载更多评论
                Intent intent = new Intent(this, CommentsDataActivity.class);
                intent.putExtra("new_id", newId);
                startActivity(intent);
                break;

            case R.id.rl_detail_comment_count:
                Analytics.onEvent("1092");
                ScrollView scroll = scrollView.getRefreshableView();
                // The bottom offset is the content height minus the viewport height. For example,
                // content of 3000 px in a 1200 px viewport scrolls to 1800. When the content fits
                // on screen the offset is 0 or less and nothing scrolls.
                int offset = scroll.getChildAt(0).getMeasuredHeight() - scroll.getHeight();
                if (offset > 0) {
                    scroll.scrollTo(0, offset);// 将ScrollView滚动到底
                }
                break;
            case R.id.rl_detail_write_comment:
                Analytics.onEvent("1088");// 回复评论页
                if (!LoginDataManager.getInstance().checkLoginOrJump(this, null)) {// 未登录
                    showNotifyMessage(getString(R.string.please_login));
                } else {
                    Intent commentIntent = new Intent(this, CommentActivity.class);
                    commentIntent.putExtra("new_id", newId);
                    startActivityForResult(commentIntent, 1);
                }
                break;
            case R.id.rl_detail_stick:// 点击关注的图标
                Analytics.onEvent("1141");// 关注接口
                if (!LoginDataManager.getInstance().checkLoginOrJump(this, null)) {// 未登录
                    showNotifyMessage(getString(R.string.please_login));
                } else {
                    AttentionStatueRequest attentionRequest = new AttentionStatueRequest(newId);
                    attentionRequest.dbTaskId = 115;
                    attentionRequest.callback = new WeakReference<>(this);
                    // The follow result comes back under code 115, which either marks the report
                    // followed or unfollowed.
                    attentionRequest.url = ServerConfig.apiBaseUrl + "complaint/doAttention";
                    discloseApi.sendPostRequest(attentionRequest);
                }
                break;
            case R.id.btn_comment_now:
                Analytics.onEvent("1124");// 评价按钮
                Intent eIntent = new Intent(this, ExclaimActivity.class);
                eIntent.putExtra("new_id", newId);
                startActivityForResultByAnimation(eIntent, 0);
                break;
            case R.id.focus_tv_detail_show:// 投诉详情开合
                // While the flag is true the section is collapsed, so this branch expands it and
                // shows the up icon. The else branch collapses it again and restores the down
                // icon.
                if (showExpanded) {
                    Analytics.onEvent("1085");
                    showTextView.setText(getResources().getText(R.string.detail_show_none_title));
                    showDownIcon.setVisibility(View.GONE);
                    showUpIcon.setVisibility(View.VISIBLE);
                    ViewAnimUtils.expand(showLayout);
                    showExpanded = false;
                } else {
                    Analytics.onEvent("1086");
                    showTextView.setText(getResources().getText(R.string.detail_show_more_title));
                    showDownIcon.setVisibility(View.VISIBLE);
                    showUpIcon.setVisibility(View.GONE);
                    ViewAnimUtils.collapse(showLayout);
                    showExpanded = true;
                }
                break;
            case R.id.id_activity_detail_progress_checkmore_record_focu:
                if (fieldRecordImages == null || fieldRecordImages.size() <= 0) {
                    showNotifyMessage("\u6682\u65e0\u8be6\u60c5");
                } else {
                    // Each stored path is wrapped as a LocalImageInfo, and the preview opens on
                    // the first image.
                    List<LocalImageInfo> images = new ArrayList<>();
                    for (String str : fieldRecordImages) {
                        images.add(LocalImageInfo.fromPath(str));
                    }
                    toPhotoPreviewFragment(0, images, true);
                }
                break;
            case R.id.tv_detail_close:
                // Collapsing here also resets the flag, so the next tap on the toggle expands the
                // section again.
                ScrollView2 scrollVie = scrollView.getRefreshableView();
                scrollVie.smoothScrollTo(0, 0);// scrollView到顶部
                ViewAnimUtils.collapse(showLayout);
                showExpanded = true;
                break;
            case R.id.detil_icon_exclaim:// 举报
                if (!LoginDataManager.getInstance().checkLoginOrJump(this, null)) {// 未登录
                    showNotifyMessage(getString(R.string.please_login));
                } else {
                    // The dialog calls onSubmit on this activity when the user confirms, and
                    // onSubmit dismisses it through exclaimDialog.
                    exclaimDialog = ReportDialog.create(DetailActivity.this);
                    exclaimDialog.submitListener = this;
                    exclaimDialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the QQ SDK first, as long as the share helper holds a Tencent
        // instance, and then handled by request code.
        if (ShareHelper.getInstance().tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);// 分享成功回调
        }
        switch (requestCode) {
            case 0:// 评价界面
                // Result 1 from the rating screen shows every rating widget, hides the button row
                // and then reloads everything. The reload brings back the wait dialog until all
                // three results arrive again.
                if (resultCode == 1) {
                    commentLayout.setVisibility(View.VISIBLE);
                    commentContentLayout.setVisibility(View.VISIBLE);
                    satisfactionView.setVisibility(View.VISIBLE);
                    qualityRatingBar.setVisibility(View.VISIBLE);
                    speedRatingBar.setVisibility(View.VISIBLE);
                    speedView.setVisibility(View.VISIBLE);
                    qualityView.setVisibility(View.VISIBLE);
                    imageInfoView.setVisibility(View.VISIBLE);
                    levelImageView.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);

                    loadData();//重新请求数据，评论列表和爆料详情
                }
                break;
            case 1:// 评论界面
                // Result 2 from the comment screen refreshes only the comment list. The count
                // label then fades in from fully transparent to fully opaque over 2000 ms, and the
                // animation listener is attached to the alpha animation.
                if (resultCode == 2) {
                    discloseApi.requestCommentList(newId, "", DetailActivity.this);
                    //评论动画
                    animCountView.setVisibility(View.VISIBLE);
                    AnimationSet animationSet = new AnimationSet(true);
                    AlphaAnimation alpha = new AlphaAnimation(0f, 1.0f);
                    alpha.setDuration(2000);
                    animationSet.addAnimation(alpha);
                    animCountView.startAnimation(animationSet);
                    alpha.setAnimationListener(new CountAnimationListener(this));
                }
                break;

            default:
                break;
        }
    }

    /**
     * 评价等级文字设置
     */
    private static void setLevelText(int level, TextView view) {
        // Levels 1 to 5 map to the five level strings. Any other value, including 0 or a negative
        // number, leaves the view's text unchanged.
        switch (level) {
            case 1:
                view.setText(R.string.level1);
                break;
            case 2:
                view.setText(R.string.level2);
                break;
            case 3:
                view.setText(R.string.level3);
                break;
            case 4:
                view.setText(R.string.level4);
                break;
            case 5:
                view.setText(R.string.level5);
                break;
        }
    }

    /**
     * The row's count and icon views are stored in fields before the vote request goes out,
     * because the vote result branch updates them. A later tap on another row replaces them.
     */
    @Override
    public final void onCommentAction(CloudDisclose$CommentListInfo info, TextView commentCount, ImageView praiseIcon) {// 评论项点赞点击
        if (!LoginDataManager.getInstance().checkLoginOrJump(this, null)) {// 未登录
            showNotifyMessage(getString(R.string.please_login));
        } else {
            praiseCountView = commentCount;
            praiseView = praiseIcon;
            discloseApi.requestUpVote(info.getComment_id(), this);
        }
    }

    /**
     * The dialog is dismissed before the wait dialog is shown, and the typed text is passed as
     * both content arguments of the report request. The result arrives under code 118, which hides
     * the wait dialog.
     */
    @Override
    public final void onSubmit(String content) {// 确定举报事件
        exclaimDialog.dismiss();
        showWaitDialog(getString(R.string.feedback_pg_loading));
        DoReportRequest reportRequest = new DoReportRequest(newId, content, content);
        reportRequest.dbTaskId = 118;
        reportRequest.callback = new WeakReference<>(this);
        reportRequest.url = ServerConfig.apiBaseUrl + "complaint/report";
        discloseApi.sendPostRequest(reportRequest);
    }

    /**
     * EventBus delivers this on the main thread. The comment whose id equals the event key is
     * marked as praised and given the event value as its praise count, then the list is rebuilt.
     * The loop returns after the first match, so later items with the same id are left alone, and
     * an unknown id changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyValuePair value) {
        if (value != null) {
            List<CloudDisclose$CommentListInfo> items = commentAdapter.items;
            if (items != null) {
                for (CloudDisclose$CommentListInfo commentListInfo : items) {
                    if (commentListInfo.getComment_id().equals(value.key)) {
                        commentListInfo.setIs_praise(1);
                        commentListInfo.setPraise_count(value.value);
                        commentAdapter.setItems(items);
                        commentListView.setAdapter(commentAdapter);
                        return;
                    }
                }
            }
        }
    }
}
