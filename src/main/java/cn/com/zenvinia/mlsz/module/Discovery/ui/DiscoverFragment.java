/*
 * Shows a discovery page built from one CloudDiscover$DiscoverAns: a banner carousel, up to three
 * activities, up to two complaints, a park image from ticket info and a list of WeChat messages.
 * On view creation it hides the content and sends a database request; results come back through
 * onBusinessResultMainThread, where code 802 binds the response and then calls requestDiscover for
 * a network post, and code 801 binds and ends the pull-to-refresh. Each pull on the scroll view
 * calls requestDiscover again. The bind methods store each item's id as its layout's tag, and
 * onClick reads that tag to open detail screens; other taps open map, notice, park-guide and web
 * screens or post IntHolder events. A weather tip appears when a StringTuple event arrives on the
 * EventBus, which the fragment joins in onCreateView and leaves in onDestroy.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshScrollView;
import cn.com.zenvinia.library.widgets.PullToRefresh.NoDataEmptyView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.IntHolder;
import cn.com.zenvinia.mlsz.event.StringTuple;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.CityMap.ui.MapFragmentActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.DiscoverRequest;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$Banner;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ComplaintImage;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverComplaint;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$TicketInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.internal.ScrollView2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView2> {
    private static final String TAG = DiscoverFragment.class.getSimpleName();
    /**
     * Captured in onCreate and used as the Context for the message adapter and for every Intent
     * this fragment builds; WxMessageClickHandler reads it too.
     */
    Activity activity;

    private DiscoveryApi discoverManager = DiscoveryApi.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Load options shared by the activity and complaint images; onViewCreated fills its width and
     * height before any bind can use it.
     */
    private ImageSize imageOptions = new ImageSize();

    // discover 
    HPullToRefreshScrollView refreshScrollView;
    /**
     * Content container, hidden in onViewCreated and shown only after a valid response is bound,
     * so until then the empty view stands alone.
     */
    private View rootLayout;

    // wx message 
    private LinearLayoutForListView wxMessageListView;
    /**
     * Created once in onCreateView and reused for every response through setItems.
     */
    private WxMessageAdapter wxMessageAdapter;
    private View wxMessageMoreLayout; // 微信精选
    private View wxMessageMore; // 微信精选更多

    // banner
    private LooperPagerBar bannerPager;

    // activity
    private View hotActionRootView; // 最热活动
    private View hotActionViewMore; // 最热活动更多
    private ImageView hotActionImageFirst; // 最热活动图片
    private ImageView hotActionImageSecond; // 最热活动图片
    private ImageView hotActionImageThird; // 最热活动图片
    private TextView hotActionTextFirst; // 最热活动文字
    private TextView hotActionTextSecond; // 最热活动文字
    private TextView hotActionTextThird; // 最热活动文字
    /**
     * The three activity layouts carry the bound activity id as their tag, which onClick reads
     * back.
     */
    private ViewGroup hotActionLayoutFirst; // 活动
    private ViewGroup hotActionLayoutSecond; // 活动
    private ViewGroup hotActionLayoutThird; // 活动

    private View hotNewsRootView; // 投诉、举报
    private View hotNewsViewMore; // 更多
    private ImageView newsImageFirst; // 爆料图片
    private ImageView newsImageSecond; // 爆料图片
    private TextView newsTextFirst; // 爆料文字
    private TextView newsTextSecond; // 爆料文字
    private TextView newsFlagFirst; // 标签
    private TextView newsFlagSecond; // 标签
    private TextView newsDistanceFirst; // 人数
    private TextView newsDistanceSecond; // 人数
    /**
     * The two complaint layouts carry the bound complaint id as their tag for onClick.
     */
    private ViewGroup newsLayoutFirst; // 投诉列表
    private ViewGroup newsLayoutSecond; // 投诉列表
    /**
     * Shown only when the complaint list has a second entry.
     */
    private View newsLine;// 投诉之间的横线

    private ImageView mapButton;
    private ImageView noticeButton;

    // 城市地图
    private ImageView mapImage;

    // 公园
    private ImageView parkImage;

    // 没有数据页面
    private NoDataEmptyView emptyView;

    /**
     * Null until a StringTuple event arrives; while it is empty, taps on the weather tip do
     * nothing.
     */
    private String weatherTipUrl;
    // 天气提醒
    private LinearLayout weatherTipLayout;
    private TextView weatherTipText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, and onCreateView can run
        // again when the view is rebuilt while the fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        final View root = inflater.inflate(R.layout.fragment_discover, container, false);
        refreshScrollView = (HPullToRefreshScrollView) root.findViewById(R.id.id_fragment_discover_scroll_view);
        refreshScrollView.setOnRefreshListener(this);
        wxMessageListView = (LinearLayoutForListView) root.findViewById(R.id.id_fragment_discover_wx_message_listview);
        wxMessageAdapter = new WxMessageAdapter(activity);
        // The handler keeps this fragment so it can show toasts and start screens for a tapped
        // message row.
        wxMessageAdapter.itemClickListener = new WxMessageClickHandler(this);
        wxMessageListView.setVerticalScrollBarEnabled(false);

        rootLayout = root.findViewById(R.id.id_fragment_discover_layout);
        bannerPager = (LooperPagerBar) root.findViewById(R.id.id_fragment_discover_looper_pager_bar);
        wxMessageMoreLayout = root.findViewById(R.id.id_fragment_discover_wx_message_more_layout);
        hotActionRootView = root.findViewById(R.id.id_fragment_discover_hot_action_root_view);
        hotActionViewMore = root.findViewById(R.id.id_fragment_discover_hot_action_view_more);
        wxMessageMore = root.findViewById(R.id.id_fragment_discover_wx_message_more);
        hotActionImageFirst = (ImageView) root.findViewById(R.id.id_fragment_discover_hot_action_image_first);
        hotActionImageSecond = (ImageView) root.findViewById(R.id.id_fragment_discover_hot_action_image_second);
        hotActionImageThird = (ImageView) root.findViewById(R.id.id_fragment_discover_hot_action_image_third);
        hotActionTextFirst = (TextView) root.findViewById(R.id.id_fragment_discover_hot_action_textview_first);
        hotActionTextSecond = (TextView) root.findViewById(R.id.id_fragment_discover_hot_action_textview_second);
        hotActionTextThird = (TextView) root.findViewById(R.id.id_fragment_discover_hot_action_textview_third);
        hotActionLayoutFirst = (ViewGroup)root.findViewById(R.id.id_fragment_discover_hot_action_layout_first);
        hotActionLayoutSecond = (ViewGroup)root.findViewById(R.id.id_fragment_discover_hot_action_layout_second);
        hotActionLayoutThird = (ViewGroup)root.findViewById(R.id.id_fragment_discover_hot_action_layout_third);
        hotNewsRootView = root.findViewById(R.id.id_fragment_discover_hot_news_root_view);
        hotNewsViewMore = root.findViewById(R.id.id_fragment_discover_hot_news_view_more);
        newsImageFirst = (ImageView) root.findViewById(R.id.id_fragment_discover_hot_news_image_first);
        newsImageSecond = (ImageView) root.findViewById(R.id.id_fragment_discover_hot_news_image_second);
        newsTextFirst = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_textview_first);
        newsTextSecond = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_textview_second);
        newsFlagFirst = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_flag_first);
        newsFlagSecond = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_flag_second);
        newsDistanceFirst = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_distance_first);
        newsDistanceSecond = (TextView) root.findViewById(R.id.id_fragment_discover_hot_news_distance_second);
        newsLayoutFirst = (ViewGroup) root.findViewById(R.id.id_fragment_discover_hot_news_layout_first);
        newsLayoutSecond = (ViewGroup) root.findViewById(R.id.id_fragment_discover_hot_news_layout_second);
        newsLine = root.findViewById(R.id.id_fragment_discover_hot_news_line);
        mapButton = (ImageView) root.findViewById(R.id.id_fragment_discover_map);
        // The map and notice buttons, and the park and map frames below, all go to onClick, which
        // tells them apart by view id.
        mapButton.setOnClickListener(this);
        noticeButton = (ImageView) root.findViewById(R.id.id_fragment_discover_notice);
        noticeButton.setOnClickListener(this);
        root.findViewById(R.id.id_fragment_discover_park_fpl).setOnClickListener(this);
        root.findViewById(R.id.id_fragment_discover_map_fpl).setOnClickListener(this);
        parkImage = (ImageView) root.findViewById(R.id.id_fragment_discover_park_iv);
        mapImage = (ImageView) root.findViewById(R.id.id_fragment_discover_map_iv);

        // bind click emit
        bannerPager.setImageListener(new BannerClickListener(this));
        // These views also share onClick; the item layouts only navigate once a bind has set their
        // tag.
        hotActionViewMore.setOnClickListener(this);
        wxMessageMore.setOnClickListener(this);
        hotActionLayoutFirst.setOnClickListener(this);
        hotActionLayoutSecond.setOnClickListener(this);
        hotActionLayoutThird.setOnClickListener(this);
        hotNewsViewMore.setOnClickListener(this);
        newsLayoutFirst.setOnClickListener(this);
        newsLayoutSecond.setOnClickListener(this);

        // show empty view
        emptyView = (NoDataEmptyView) root.findViewById(R.id.id_fragment_discover_empty_view);
        emptyView.setNoDataIconClickListener(new RefreshClickListener(this));
        emptyView.setNoDataEmptyBackground(R.drawable.icon_no_data_yoyo);
        emptyView.setMessages(emptyTitle, emptyInfo);
        emptyView.show();

        // 天气提醒
        weatherTipLayout = (LinearLayout) root.findViewById(R.id.id_fragment_discover_weather_tip_layout);
        weatherTipText = (TextView) root.findViewById(R.id.id_fragment_discover_weather_tip_tv);
        // The listener is attached while the tip is still hidden; the layout becomes visible only
        // in onEventMainThread.
        root.findViewById(R.id.id_fragment_discover_weather_tip_layout).setOnClickListener(this);
        return root;
    }

    /**
     * Fills up to three activity slots from the first three entries; further entries are ignored.
     * A null or empty list hides the whole section with GONE. A null entry hides its slot with
     * GONE, while a slot past the end of the list is INVISIBLE, so the row keeps its space: for a
     * list of two, slots one and two are filled and slot three is INVISIBLE. Each filled slot gets
     * its activity id as its tag.
     */
    private void bindActivities(List<CloudDiscover$DiscoverActivity> activities) {
        if (activities != null && activities.size() > 0) {
            hotActionRootView.setVisibility(View.VISIBLE);
            if (activities.size() > 0) {
                CloudDiscover$DiscoverActivity first = activities.get(0);
                if (first != null) {
                    hotActionLayoutFirst.setVisibility(View.VISIBLE);
                    imageLoader.loadWithOptions(hotActionImageFirst, first.getTitle_image(), imageOptions);
                    hotActionTextFirst.setText(first.getTitle());
                    // onClick casts this tag to String and treats a null or empty id as nothing to
                    // open.
                    hotActionLayoutFirst.setTag(first.getId());
                } else {
                    hotActionLayoutFirst.setVisibility(View.GONE);
                }

                if (activities.size() > 1) {
                    CloudDiscover$DiscoverActivity second = activities.get(1);
                    if (second != null) {
                        hotActionLayoutSecond.setVisibility(View.VISIBLE);
                        imageLoader.loadWithOptions(hotActionImageSecond, second.getTitle_image(), imageOptions);
                        hotActionTextSecond.setText(second.getTitle());
                        hotActionLayoutSecond.setTag(second.getId());
                    } else {
                        hotActionLayoutSecond.setVisibility(View.GONE);
                    }

                    if (activities.size() > 2) {
                        CloudDiscover$DiscoverActivity third = activities.get(2);
                        if (third != null) {
                            hotActionLayoutThird.setVisibility(View.VISIBLE);
                            imageLoader.loadWithOptions(hotActionImageThird, third.getTitle_image(), imageOptions);
                            hotActionTextThird.setText(third.getTitle());
                            hotActionLayoutThird.setTag(third.getId());
                        } else {
                            hotActionLayoutThird.setVisibility(View.GONE);
                        }
                    } else {
                        hotActionLayoutThird.setVisibility(View.INVISIBLE);
                    }
                } else {
                    hotActionLayoutSecond.setVisibility(View.INVISIBLE);
                    hotActionLayoutThird.setVisibility(View.INVISIBLE);
                }
            } else {
                hotActionLayoutFirst.setVisibility(View.INVISIBLE);
                hotActionLayoutSecond.setVisibility(View.INVISIBLE);
                hotActionLayoutThird.setVisibility(View.INVISIBLE);
            }
        } else {
            hotActionRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to two complaint slots the same way as bindActivities: a null entry hides its slot
     * with GONE, and a missing second entry leaves it INVISIBLE. For example, a list of one fills
     * slot one, makes slot two INVISIBLE and hides the divider. Only the first image of each
     * complaint is loaded, and only when its path is non-empty; otherwise the ImageView keeps
     * whatever it showed before.
     */
    private void bindComplaints(List<CloudDiscover$DiscoverComplaint> complaints) {
        if (complaints != null && complaints.size() > 0) {
            hotNewsRootView.setVisibility(View.VISIBLE);
            if (complaints.size() > 0) {
                CloudDiscover$DiscoverComplaint first = complaints.get(0);
                if (first != null) {
                    newsLayoutFirst.setVisibility(View.VISIBLE);
                    if (first.getImage_list() != null && first.getImage_list().size() > 0) {
                        CloudDiscover$ComplaintImage image = first.getImage_list().get(0);
                        if (image != null && !TextUtils.isEmpty(image.getPath())) {
                            imageLoader.loadWithOptions(newsImageFirst, image.getPath(), imageOptions);
                        }
                    }
                    newsTextFirst.setText(first.getContent());
                    newsFlagFirst.setText(first.getType_name());
                    newsDistanceFirst.setText(first.getHot_count());
                    // onClick reads this id back to open the complaint's detail screen.
                    newsLayoutFirst.setTag(first.getId());
                } else {
                    newsLayoutFirst.setVisibility(View.GONE);
                }

                if (complaints.size() > 1) {
                    CloudDiscover$DiscoverComplaint second = complaints.get(1);
                    // The divider is shown whenever a second entry exists, even when that entry is
                    // null and its slot is GONE.
                    newsLine.setVisibility(View.VISIBLE);
                    if (second != null) {
                        newsLayoutSecond.setVisibility(View.VISIBLE);
                        if (second.getImage_list() != null && second.getImage_list().size() > 0) {
                            CloudDiscover$ComplaintImage image = second.getImage_list().get(0);
                            if (image != null && !TextUtils.isEmpty(image.getPath())) {
                                imageLoader.loadWithOptions(newsImageSecond, image.getPath(), imageOptions);
                            }
                        }
                        newsTextSecond.setText(second.getContent());
                        newsFlagSecond.setText(second.getType_name());
                        newsDistanceSecond.setText(second.getHot_count());
                        newsLayoutSecond.setTag(second.getId());
                    } else {
                        newsLayoutSecond.setVisibility(View.GONE);
                    }
                } else {
                    newsLayoutSecond.setVisibility(View.INVISIBLE);
                    newsLine.setVisibility(View.GONE);
                }
            } else {
                newsLayoutFirst.setVisibility(View.INVISIBLE);
                newsLayoutSecond.setVisibility(View.INVISIBLE);
            }
        } else {
            hotNewsRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the content hidden so only the empty view shows until a response is bound.
        rootLayout.setVisibility(View.GONE);

        // Both fields get the same drawable id, as bindTicketInfo does for its own options.
        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;

        // load cached data first
        DiscoveryApi manager = this.discoverManager;
        // Reads stored data first; the weak callback lets the fragment be collected if it is gone
        // before the request finishes, and the answer arrives later in onBusinessResultMainThread.
        TaskRequest taskRequest = new TaskRequest();
        taskRequest.dbTaskId = 802;
        taskRequest.callback = new WeakReference<>(this);
        manager.sendDbRequest(taskRequest);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pager 判断用户是否可见
        if (bannerPager != null) {
            // The carousel runs only while the fragment is visible and the pager itself is
            // VISIBLE; in every other case, including a pager hidden for lack of banners, it is
            // paused.
            if (isVisibleToUser && bannerPager.getVisibility() == View.VISIBLE) {
                bannerPager.onResume();
            } else {
                bannerPager.onPause();
            }
        }
    }

    /**
     * Called on each pull and after every 802 result. When offline it shows a toast and ends the
     * refresh state without sending anything, so the pull indicator does not stay open. Otherwise
     * it posts to the find/index endpoint with dbTaskId 801 and taskId 802 and a weak callback to
     * this fragment.
     */
    private void requestDiscover() {
        if (!NetworkUtil.isNetworkAvailable()) {
            this.showToast(getString(R.string.feedback_net_failure));
            refreshScrollView.setRefreshComplete(true);
            return;
        }
        DiscoveryApi manager = this.discoverManager;
        DiscoverRequest request = new DiscoverRequest();
        request.callback = new WeakReference<>(this);
        request.dbTaskId = 801;
        request.url = ServerConfig.apiBaseUrl + "find/index";
        request.taskId = 802;
        manager.sendPostRequest(request);
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView2> refreshView) {
        LogUtils.debug(TAG, "onRefresh");
        requestDiscover();
    }

    @Override
    public final void onRefreshComplete() {
        LogUtils.debug(TAG, "onRefreshComplete");
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        LogUtils.debug(TAG, "onBusinessResultAtMainThread");
        if (result == null) {
            return;
        }

        switch (result.code) {
            // network result
            case 801:
                // Only a valid result on its first attempt, with retryCount 0, is bound.
                if (result.isValid() && result.retryCount == 0) {
                    if (result.tag != null && result.tag instanceof CloudDiscover$DiscoverAns) {
                        final CloudDiscover$DiscoverAns res = (CloudDiscover$DiscoverAns) result.tag;
                        List<CloudDiscover$Banner> banners = res.getBanner_list();
                        // A null or empty banner list hides the pager, and setUserVisibleHint then
                        // keeps it paused.
                        if (banners != null && banners.size() > 0) {
                            bannerPager.setVisibility(View.VISIBLE);
                            bannerPager.setDatas(banners);
                        } else {
                            bannerPager.setVisibility(View.GONE);
                        }
                        bindActivities(res.getActivity_list());
                        bindComplaints(res.getComplaint_list());
                        bindTicketInfo(res.getTk());
                        List<CloudDiscover$DiscoverWxMessage> wxMessages = res.getWx_message_list();
                        // With no messages only the "more" layout is hidden; the adapter and list
                        // view are left untouched.
                        if (wxMessages != null && wxMessages.size() > 0) {
                            wxMessageMoreLayout.setVisibility(View.VISIBLE);
                            wxMessageAdapter.setItems(wxMessages);
                            wxMessageListView.setAdapter(wxMessageAdapter);
                        } else {
                            wxMessageMoreLayout.setVisibility(View.GONE);
                        }
                        emptyView.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs whether or not the result could be bound, so a failed refresh still ends.
                refreshScrollView.setRefreshComplete(true);
                break;

            // cached result, then request fresh data
            case 802:
                if (result.isValid() && result.retryCount == 0) {
                    if (result.tag != null && result.tag instanceof CloudDiscover$DiscoverAns) {
                        final CloudDiscover$DiscoverAns res = (CloudDiscover$DiscoverAns) result.tag;
                        List<CloudDiscover$Banner> banners = res.getBanner_list();
                        if (banners != null && banners.size() > 0) {
                            bannerPager.setVisibility(View.VISIBLE);
                            bannerPager.setDatas(banners);
                        } else {
                            bannerPager.setVisibility(View.GONE);
                        }
                        bindActivities(res.getActivity_list());
                        bindComplaints(res.getComplaint_list());
                        bindTicketInfo(res.getTk());
                        List<CloudDiscover$DiscoverWxMessage> wxMessages = res.getWx_message_list();
                        if (wxMessages != null && wxMessages.size() > 0) {
                            wxMessageMoreLayout.setVisibility(View.VISIBLE);
                            wxMessageAdapter.setItems(wxMessages);
                            wxMessageListView.setAdapter(wxMessageAdapter);
                        } else {
                            wxMessageMoreLayout.setVisibility(View.GONE);
                        }
                        emptyView.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs even when the result was invalid or not a DiscoverAns, so a missing stored
                // answer still leads to a network request when online.
                requestDiscover();
                break;

            default:
                break;
        }
    }

    /**
     * Loads only the park image, reading park_banner_list as a single image URL string. A null tk
     * or an empty string leaves parkImage unchanged. It uses a fresh ImageSize set to the same
     * drawable id as imageOptions.
     */
    private void bindTicketInfo(CloudDiscover$TicketInfo tk) {
        if (tk != null) {
            ImageSize options = new ImageSize();
            options.width = R.drawable.icon_default_loading;
            options.height = R.drawable.icon_default_loading;
            String park_banner = tk.getPark_banner_list();
            if (!TextUtils.isEmpty(park_banner)) {
                imageLoader.loadWithOptions(parkImage, park_banner, options);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 天气提醒
            case R.id.id_fragment_discover_weather_tip_layout:
                // With no URL from a weather event yet, the tap is ignored and no event is logged.
                if(!TextUtils.isEmpty(weatherTipUrl)){
                    Analytics.onEvent("1149");
                    startActivity(WebActivity.newIntent(activity,weatherTipUrl,"预警详情"));
                }
                break;
            // 地图
            case R.id.id_fragment_discover_map_fpl:
                // The event is logged before the network check, so offline taps are counted too.
                Analytics.onEvent("1150");
                if (!NetworkUtil.isNetworkAvailable()){
                    showToast("网络未连接！");
                }else{
                    startActivity(new Intent(activity, MapFragmentActivity.class));
                }
                break;

            // 便民地图
            case R.id.id_fragment_discover_map:
                // Opens without a network check, unlike the city map frame above.
                startActivity(new Intent(activity, ServerMapsActivity.class));
                break;

            // 公示台
            case R.id.id_fragment_discover_notice:
                startActivity(new Intent(activity, PublicityPlatformActivity.class));
                break;

            // 公园游玩指南
            case R.id.id_fragment_discover_park_fpl:
                startActivity(WebActivity.newIntent(
                        activity,
                        ServerConfig.parkGuideUrl,
                        "公园游玩指南"));
                break;

            // wx more message
            case R.id.id_fragment_discover_wx_message_more:
                // This declaration is in scope for the rest of the switch; the later cases assign
                // intent before using it, which Java requires.
                Intent intent = new Intent(activity, WxMessageActivity.class);
                activity.startActivity(intent);
                break;
            // 点击进入活动列表
            case R.id.id_fragment_discover_hot_action_view_more:
                Analytics.onEvent("1010");
                // Navigation to the list goes through the bus instead of a direct start; the
                // complaint "more" link posts 1 instead of 2.
                EventBus.getDefault().post(new IntHolder(2));
                break;

            case R.id.id_fragment_discover_hot_action_layout_first:
            case R.id.id_fragment_discover_hot_action_layout_second:
            case R.id.id_fragment_discover_hot_action_layout_third:
                Analytics.onEvent("1009");
                if (activity != null) {
                    ViewGroup item = (ViewGroup) v;
                    // A slot that was never bound has a null tag, which TextUtils.isEmpty treats
                    // as empty, so nothing opens.
                    String id = (String) item.getTag();
                    if (!TextUtils.isEmpty(id)) {
                        intent = new Intent(activity, ActivitiesDetailActivity.class);
                        intent.putExtra("activities_id",id);
                        activity.startActivity(intent);
                    }
                }
                break;

            // 点击进入投诉列表
            case R.id.id_fragment_discover_hot_news_view_more:
                Analytics.onEvent("1012");
                EventBus.getDefault().post(new IntHolder(1));
                break;

            case R.id.id_fragment_discover_hot_news_layout_first:
            case R.id.id_fragment_discover_hot_news_layout_second:
                Analytics.onEvent("1011");
                if (activity != null) {
                    ViewGroup item = (ViewGroup) v;
                    // Same tag rule as the activity slots; the id is passed under the "new_id"
                    // extra.
                    String id = (String) item.getTag();
                    if (!TextUtils.isEmpty(id)) {
                        intent = new Intent(activity, DetailActivity.class);
                        intent.putExtra("new_id",id);
                        activity.startActivity(intent);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so it can touch views; a later event
     * replaces both the text and the URL, and the tip is never hidden again here. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringTuple event) {
        if (event != null) {
            String content = event.first;
            String url = event.second;
            weatherTipLayout.setVisibility(View.VISIBLE);
            weatherTipText.setText(content);
            weatherTipUrl = url;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxMessageListView.removeAllViews();
        EventBus.getDefault().unregister(this);
    }
}
