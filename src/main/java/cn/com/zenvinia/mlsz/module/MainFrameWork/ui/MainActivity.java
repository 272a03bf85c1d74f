/*
 * Hosts the main screen: a four-page ViewPager with tab labels, a sliding left menu, an avatar
 * button, a publish button and an animated weather banner. onCreate wires views and listeners and
 * registers with EventBus, which delivers login, user and tab-switch events until onDestroy
 * unregisters. onStart and checkUpdateToUI send an update check at most once per three minutes,
 * and onBusinessResult turns the answer into a download, an update dialog or a patch download.
 * onFinish then hands a finished app download to handleUpdateDownload. onResume requests weather
 * every time, and onBusinessResultAtMainThread updates the banner.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.download.DownloadListener;
import cn.com.zenvinia.library.download.DownloadManager;
import cn.com.zenvinia.library.download.DownloadResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.library.utils.DebounceGuard;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.library.widgets.FloatingActionButton.FloatingActionButton;
import cn.com.zenvinia.library.widgets.LinearLayout.KeyboardHelper;
import cn.com.zenvinia.library.widgets.ViewPager.PagerTransformer;
import cn.com.zenvinia.library.widgets.ViewPager.ViewPager;
import cn.com.zenvinia.library.widgets.sildingmenu.SlidingFragmentActivity;
import cn.com.zenvinia.library.widgets.weather.WeatherEffect;
import cn.com.zenvinia.library.widgets.weather.WeatherClickListener;
import cn.com.zenvinia.library.widgets.weather.WeatherSurfaceView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.BooleanHolder;
import cn.com.zenvinia.mlsz.event.DeviceInfo;
import cn.com.zenvinia.mlsz.event.IntHolder;
import cn.com.zenvinia.mlsz.event.NuwaPatchPath;
import cn.com.zenvinia.mlsz.event.StringTuple;
import cn.com.zenvinia.mlsz.event.UserDataHolder;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.guide.BaseGuideDialog;
import cn.com.zenvinia.mlsz.guide.GuideDialog;
import cn.com.zenvinia.mlsz.guide.GuideParams;
import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.WeatherNoticeRequest;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateAns;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeatherMixAns;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$WeatherNoticeAns;
import cn.com.zenvinia.mlsz.userData.LocationHelper;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends SlidingFragmentActivity
        implements View.OnClickListener, DownloadListener, WeatherClickListener {

    protected static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Tab labels in page order; onClick and the IntHolder handler rely on indexes 0 to 3 being
     * pager pages 0 to 3.
     */
    List<TextView> tabViews;
    FloatingActionButton discloseButton;
    View tabCursor;
    RoundImageView avatarView;
    View tabLayout;
    ViewPager viewPager;
    int selectedTab = 1;
    int lastTab = 1;
    int defaultTab = 1;
    WeatherSurfaceView weatherView;
    /**
     * Latest update answer, stored by onBusinessResult before any update download is queued.
     * onFinish matches download ids against its app URL, and handleUpdateDownload reads its
     * version and text.
     */
    CloudSetting$CheckUpdateAns updateInfo;
    private SlidingMenu slidingMenu;
    private MainPagerAdapter pagerAdapter;
    /**
     * Built on the first back press with the exit text; back ends the process only when its
     * tryAcquire returns true.
     */
    private DebounceGuard exitDialog;
    private LoginDataManager loginManager = LoginDataManager.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private BusinessResultDispatcher requestManager = BusinessResultDispatcher.getInstance();
    public boolean updateDialogShown = false;
    /**
     * Cleared on every update answer and set only when properties is "2"; handleUpdateDownload
     * uses it to choose the notification, the dialog text and the immediate install.
     */
    boolean forceUpdate = false;
    /**
     * Time in ms of the last update check, shared by onStart and checkUpdateToUI; because it
     * starts at 0, the first check runs at once.
     */
    private long lastStartTime = 0;
    /**
     * True while the last check saw no network, so checkNetWorkTip shows its message once per
     * outage.
     */
    private boolean netTipShown = false;
    private LocationHelper locationHelper = LocationHelper.getInstance();

    /**
     * Computed once at construction from BaseGuideDialog.shouldShow, using the same key that
     * showDiscloseGuide uses.
     */
    boolean guideShown = BaseGuideDialog.shouldShow("GUIDE_DISCLOSE_MASK");

    /**
     * Hides the keyboard through the avatar view's window token; any exception is printed and
     * swallowed.
     */
    final void hideSoftInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplication()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(avatarView.getApplicationWindowToken(), 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the publish guide drawable anchored on discloseButton over this window, keyed by
     * GUIDE_DISCLOSE_MASK.
     */
    final void showDiscloseGuide() {
        GuideDialog.showAtView(this, "GUIDE_DISCLOSE_MASK",
                new GuideParams(getResources().getDrawable(R.drawable.icon_disclose_guide_publish),
                        0.484f, 0.948f, false), discloseButton, getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        new KeyboardHelper(this);
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers receive
        // events even while the activity is stopped.
        EventBus.getDefault().register(this);

        avatarView = (RoundImageView) findViewById(R.id.iv_personal);
        avatarView.setOnClickListener(this);
        weatherView = (WeatherSurfaceView) findViewById(R.id.id_main_activity_weather);
        View maskView = findViewById(R.id.id_main_activity_weather_mask);
        weatherView.setMaskView(maskView);
        weatherView.setOnWeatherClickListener(this);

        // The behind view is an empty layout whose left_empty_layout container later receives
        // LeftMenuFragment, so it is set before the fragment transaction below.
        setBehindContentView(getLayoutInflater().inflate(R.layout.empty_left_menu, null));
        slidingMenu = slidingHelper.menu;
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setTouchModeAbove(0);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeEnabled(false);// 关闭渐变
        slidingMenu.setBehindScrollScale(0.25f);
        slidingMenu.setFadeDegree(0.25f);
        slidingMenu.setTouchModeBehind(1);
        slidingMenu.setBackgroundImage(R.color.sliding_menu_bg_color);
        slidingMenu.setBehindCanvasTransformer(new BehindCanvasTransformer(this));
        slidingMenu.setAboveCanvasTransformer(new CanvasScaleTransformer(this));
        slidingMenu.setOnClosedListener(new MenuClosedListener(this));
        slidingMenu.setOnOpenedListener(new MenuOpenedListener(this));
        slidingMenu.setPageChangeListener(new PageChangeListener(this));

        LeftMenuFragment leftMenuFragment = new LeftMenuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.left_empty_layout, leftMenuFragment);
        transaction.commit();
        slidingMenu.setHideView(avatarView);

        tabViews = new ArrayList<>();
        tabViews.add((TextView) findViewById(R.id.tv_tab_discover));
        tabViews.add((TextView) findViewById(R.id.tv_tab_tipster));
        tabViews.add((TextView) findViewById(R.id.tv_tab_act));
        tabViews.add((TextView) findViewById(R.id.tv_tab_question));
        for (TextView tabView : tabViews)
            tabView.setOnClickListener(this);

        // Only the first label is made white here, matching page 0, which is selected on the pager
        // below.
        tabViews.get(0).setTextColor(getResources().getColor(R.color.white));
        tabCursor = findViewById(R.id.id_main_activity_tab_cursor);
        tabLayout = findViewById(R.id.id_main_activity_tab_layout);
        discloseButton = (FloatingActionButton) findViewById(R.id.id_fragment_disclose_btn);
        discloseButton.setOnClickListener(this);
        // The global layout listener runs after layout, when view sizes are known.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        viewPager = (ViewPager) findViewById(R.id.main_vp);
        viewPager.setOffscreenPageLimit(1); // cached views count will be 2
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new TouchInterceptListener(this));
        // 设置页面切换动画（逆序绘制）
        ViewPager pager = viewPager;
        PagerTransformer transformer = new PagerTransformer();
        // On API 11 and up, the transformer is written straight into the pager fields and child
        // drawing order is enabled with drawingOrder 2. populate runs only if no transformer was
        // set before, so the current pages are laid out again with it.
        if (Build.VERSION.SDK_INT >= 11) {
            boolean needsPopulate = pager.pageTransformer == null;
            pager.pageTransformer = transformer;
            pager.setChildrenDrawingOrderEnabledCompat(true);
            pager.drawingOrder = 2;
            if (needsPopulate) {
                pager.populate();
            }
        }
        viewPager.addOnPageChangeListener(new PageTabListener(this));
        showAvatar(loginManager.getCurrentUser());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 180000 ms is 3 minutes: after a check at minute 0, a return at minute 2 sends nothing
        // and one at minute 4 sends a new check. The answer arrives in onBusinessResult.
        if (System.currentTimeMillis() - lastStartTime > 180000) {
            lastStartTime = System.currentTimeMillis();
            // 每次进入前台都要向服务器报到（3分钟内恢复无效）
            requestManager.requestCheckUpdate(DeviceInfo.getVersionName(), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询天气
        WeatherNoticeRequest request = new WeatherNoticeRequest(locationHelper.getLatitude(), locationHelper.getLongitude());
        // 825 is also the code that onBusinessResultAtMainThread switches on for the weather
        // answer. The weak callback does not keep this activity from being collected while the
        // request is pending.
        request.dbTaskId = 825;
        request.url = ServerConfig.apiBaseUrl + "weather/weather_getResultApi";
        request.callback = new WeakReference<>(this);
        requestManager.sendPostRequest(request);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Activity resumed, start animation.
            weatherView.setAnimationRunning(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The weather animation stops here and restarts in onWindowFocusChanged when focus
        // returns, not in onResume.
        weatherView.setAnimationRunning(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each click first logs its own analytics event id; the four tabs then smooth-scroll to
        // pages 0 to 3, and the avatar opens the left menu.
        switch (v.getId()) {
            case R.id.iv_personal:
                Analytics.onEvent("1001");
                slidingMenu.showMenu(true);
                break;
            case R.id.tv_tab_discover:
                Analytics.onEvent("1002");
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_tab_tipster:
                Analytics.onEvent("1003");
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.tv_tab_act:
                Analytics.onEvent("1004");
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.tv_tab_question:
                Analytics.onEvent("1005");
                viewPager.setCurrentItem(3, true);
                break;
            case R.id.id_fragment_disclose_btn:
                Analytics.onEvent("1143");
                Intent intent = new Intent(MainActivity.this, PublishTopicActivity.class);
                // checkLoginOrJump receives the publish intent; when it returns false a login
                // prompt is shown, otherwise the publish screen starts.
                if (!LoginDataManager.getInstance().checkLoginOrJump(MainActivity.this, intent))
                    showNotifyMessage(getString(R.string.please_login));
                else
                    startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If a photo preview fragment is removed, that consumes the press; only otherwise, or when
        // already finishing, does the exit guard run.
        if (isFinishing() || !removePhotoPreviewFragment()) { // 优先删除多图预览Fragment
            if (exitDialog == null)
                exitDialog = new DebounceGuard(this, getString(R.string.exit_to_home));
            // System.exit ends the whole process, not only this activity.
            if (exitDialog.tryAcquire())
                System.exit(0);
        }
    }

    @Override
    public final void onDownloadStart() {

    }

    @Override
    public final void onProgress(int id, long current, long max) {
    }


    /**
     * Only a download whose id equals the hashCode of the current updateInfo app URL is handled.
     * Any other download, or any finish before an update answer, is ignored.
     */
    @Override
    public final void onFinish(int id, DownloadResult result) {
        if (updateInfo != null) {
            String url = updateInfo.getApp_url();
            if (!TextUtils.isEmpty(url) && id == url.hashCode()) {
                handleUpdateDownload(id, result, url,
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE),
                        new Notification(R.drawable.ic_launcher, "app下载", System.currentTimeMillis()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanHolder holder) {
        if (holder != null) {
            // A true flag reloads the current user's avatar; false resets it to the default head.
            if (holder.flag)
                showAvatar(loginManager.getCurrentUser());
            else
                avatarView.setImageResource(R.drawable.icon_head_default_white);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserDataHolder holder) {
        if (holder != null) {
            showAvatar(holder.userData);
        }
    }

    /**
     * A null user shows the default head; otherwise the face image URL loads into avatarView
     * through ImageLoader.
     */
    private void showAvatar(UserData userData) {
        if (userData != null) {
            ImageSize options = new ImageSize();
            options.width = R.drawable.icon_head_default_white;
            options.height = R.drawable.icon_head_default_white;
            imageLoader.loadWithOptions(avatarView, userData.getFace_image(), options);
        } else
            avatarView.setImageResource(R.drawable.icon_head_default_white);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntHolder holder) {
        // Only 0 to 3, the four tab pages, are accepted; null and any other number are ignored.
        if (holder != null && holder.number >= 0 && holder.number < 4)
            viewPager.setCurrentItem(holder.number, true);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        // Returns false to turn off the base class's swipe-back on the main screen.
        return false;
    }

    @Override
    public void onBusinessResult(ResponseResult result) {
        super.onBusinessResult(result);
        if (result != null) {
            // Code 3 carries the update answer, used only when valid, with a CheckUpdateAns tag
            // and a non-empty app URL. Properties "1" and "2" take the app update path, with "2"
            // making it forced. "3" downloads the jar patch, and any other value does nothing.
            switch (result.code) {
                case 3:
                    // Cleared first so a forced state from an earlier answer never carries over.
                    forceUpdate = false;
                    if (result.isValid()) {
                        Object tag = result.tag;
                        if (tag != null && tag instanceof CloudSetting$CheckUpdateAns) {
                            updateInfo = (CloudSetting$CheckUpdateAns) tag;
                            String url = updateInfo.getApp_url();
                            if (!TextUtils.isEmpty(url)) {
                                final CloudSetting$CheckUpdateAns info = updateInfo;
                                String props = info.getProperties();
                                if (!TextUtils.isEmpty(props)) {
                                    if (props.equals("1")
                                            || props.equals("2")) {
                                        forceUpdate = "2".equals(props);
                                        // 非强制更新，离上次提醒时间超过2小时才提示
                                        if (forceUpdate || Math.abs(System.currentTimeMillis()
                                                - PrefsUtils.getLong("SP_VALUE_IGNORE_TIME")) >= 7200000L) {
                                            // On Wi-Fi the package downloads at once with this
                                            // activity as listener, and onFinish takes over; on
                                            // other networks the user is asked first through
                                            // UpdateRunnable.
                                            if (NetworkUtil.isWifiConnected()) // WIFI网络处理
                                                DownloadManager.getInstance().enqueue(url, null, this);
                                            else {
                                                final String title = "发现新版本(" + info.getVersion() + ")";
                                                final String btn = forceUpdate ? "退出"
                                                        : "稍后提醒";
                                                // Posted with runOnUiThread because the dialog must
                                                // be shown on the UI thread; the cancel label
                                                // differs for forced updates.
                                                runOnUiThread(new UpdateRunnable(MainActivity.this,
                                                        title, info, btn, forceUpdate, url));
                                            }
                                        }
                                    } else if (props.equals("3")) {
                                        // 下载jar补丁文件
                                        String patchPath = updateInfo.getJar_url();
                                        // The patch goes to the NuwaPatchPath location with null
                                        // where the app download passes this activity as listener.
                                        DownloadManager.getInstance().enqueue(patchPath, NuwaPatchPath.getNuwaPatchPath(MainActivity.this), null);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                // 825 matches the dbTaskId set in onResume. The answer is used only when valid,
                // with retryCount 0 and a ForecastWeatherMixAns tag holding a notice part.
                case 825:
                    if (result.isValid()) {
                        if (result.retryCount == 0) {
                            Object tag = result.tag;
                            if (tag != null && tag instanceof CloudWeather$ForecastWeatherMixAns) {
                                CloudWeather$ForecastWeatherMixAns ans = (CloudWeather$ForecastWeatherMixAns) tag;
                                CloudWeather$WeatherNoticeAns weather = ans.getWnans();
                                if (weather != null) { // 天气
                                    String type = weather.getType();
                                    String defText = weather.getTemperature();
                                    // The banner shows only when both type and temperature are
                                    // present; type must be an integer string for Integer.valueOf.
                                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(defText)) {
                                        weatherView.setVisibility(View.VISIBLE);
                                        WeatherSurfaceView view = weatherView;
                                        int weatherType = Integer.valueOf(type);
                                        // A new effect is built only when the type changes. For
                                        // the same type, the existing effect gets the new
                                        // temperature text, or one is built if none exists.
                                        // Example: type 1 then 1 keeps the effect and updates its
                                        // text; 1 then 2 replaces it.
                                        if (view.weatherType != weatherType) {
                                            view.weatherType = weatherType;
                                            WeatherEffect adapter = view.createEffect(weatherType);
                                            adapter.setText(defText);
                                            view.setWeatherAdapter(adapter);
                                        } else {
                                            WeatherEffect weatherAdapter = view.getWeatherAdapter();
                                            if (weatherAdapter != null) {
                                                weatherAdapter.setText(defText);
                                            } else {
                                                WeatherEffect adapter = view.createEffect(weatherType);
                                                adapter.setText(defText);
                                                view.setWeatherAdapter(adapter);
                                            }
                                        }
                                    }
                                    // The notice text, when present, is posted on EventBus as a
                                    // StringTuple with its URL, whether or not the banner was
                                    // shown.
                                    if (!TextUtils.isEmpty(weather.getLwscontent())) {
                                        EventBus.getDefault().post(new StringTuple(weather.getLwscontent(), weather.getLwsUrl()));
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the finished app download for onFinish after hiding the wait dialog. State 0 is the
     * failure branch, as its notification text says. A forced update there posts a retry
     * notification and opens the app URL in a browser, while an optional one does nothing. Any
     * other state posts an install notification and shows the update dialog.
     */
    final void handleUpdateDownload(int id, DownloadResult result, String url,
                                    NotificationManager manager, Notification notification) {
        hideWaitDialog();
        if (result.state == 0) {
            if (forceUpdate) {
                if (manager != null && notification != null) {
                    Uri uri = Uri.parse(url);
                    PendingIntent pendIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, uri), 0);
                    // Here and in the success branch, the notification reuses the download id, so
                    // a later notify for the same download replaces it; FLAG_AUTO_CANCEL clears it
                    // when tapped.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notification.setLatestEventInfo(this, "美丽深圳", "下载失败,点击重试", pendIntent);
                    manager.notify(id, notification);
                }
                // A failure to open the URL, such as no app handling ACTION_VIEW, only prints a
                // trace.
                try {
                    Uri uri = Uri.parse(updateInfo.getApp_url());
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(webIntent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            String filepath = result.filePath;
            if (manager != null && notification != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The APK MIME type on a file URI makes the tap open the package installer for the
                // downloaded file.
                intent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
                PendingIntent pendIntent = PendingIntent.getActivity(this, 0, intent, 0);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.setLatestEventInfo(this, "美丽深圳", "下载完成,点击安装", pendIntent);
                manager.notify(id, notification);
            }
            // 弹出对话框提示更新
            final String content = forceUpdate ? "新版本(" + updateInfo.getVersion() + ")已下载\n快安装体验吧!"
                    : "发现新版本(" + updateInfo.getVersion() + ")";
            final String positiveText = "立即更新";
            final String negativeText = "稍后提示";
            // The dialog appears in both modes, with ConfirmDialogCallback holding the file path;
            // a forced update also starts the install right away without waiting for the user.
            showConfirmDialog(content, updateInfo.getContent(), negativeText, positiveText,
                    new ConfirmDialogCallback(this, filepath), false);
            if (forceUpdate) {
                // 强制更新安装
                AppUtils.installApk(this, filepath);
            }
        }
    }

    /**
     * Shows the wait dialog while the update downloads; handleUpdateDownload hides it.
     */
    final void showDownProgressDlg() {
        showWaitDialog("正在下载...");
    }

    /**
     * Tells once when the network goes away; the tip shows again after it has come back.
     */
    final void checkNetWorkTip() {
        boolean available = NetworkUtil.isNetworkAvailable(this);
        if (!available && !netTipShown)
            showNotifyMessage("网络不可用,请检查网络设置");
        netTipShown = !available;
    }

    /**
     * Repeats the update check of onStart, at most once in 3 minutes; the answer reaches the UI
     * through onBusinessResult.
     */
    final void checkUpdateToUI() {
        if (System.currentTimeMillis() - lastStartTime > 180000) {
            lastStartTime = System.currentTimeMillis();
            // Shares lastStartTime with onStart, so a check from either one holds off the other
            // for the same 3 minutes.
            requestManager.requestCheckUpdate(DeviceInfo.getVersionName(), this);
        }
    }

    @Override
    public final void onWeatherClick() {
        // A tap on the weather banner opens the weather detail screen.
        startActivity(new Intent(this, WeatherDetailActivity.class));
    }
}
