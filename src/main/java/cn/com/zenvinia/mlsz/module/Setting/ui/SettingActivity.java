/*
 * Settings screen: toggles the image save-flow mode, checks for and downloads app updates, opens
 * the guide, the agreement and the share dialog, and asks for confirmation before logging out.
 * onCreate marks checking and sends an update check. The result under code 3 clears checking and
 * keeps updateInfo only when a new version has a download URL; a tap on check-version then
 * downloads it or asks first. onDownloadFinished reports the outcome through a notification and
 * then installs the APK or falls back to a browser. Five logo taps followed by logout reveal a
 * debug panel with device, user and server details.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.download.DownloadManager;
import cn.com.zenvinia.library.download.DownloadResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.share.ShareHelper;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.AppUtils;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.dialog.ShareDialog;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.DeviceInfo;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.module.Splash.ui.GuideActivity;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.protocol.CloudSetting$CheckUpdateAns;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;

/**
 * 连续点击logo 5次, 再点击注销一次, 可进入开发者模式
 */

public class SettingActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * 用户管理信息
     */
    LoginDataManager loginManager = LoginDataManager.getInstance();
    /**
     * 退出登录的布局
     */
    View loginOutLayout;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 解锁调试开关
     */
    private boolean debugUnlocked = false;
    /**
     * 检查更新状态，正在检测返回true
     */
    private boolean checking = false;
    /**
     * 检查更新的返回结果
     */
    private CloudSetting$CheckUpdateAns updateInfo;
    /**
     * 显示检查版本更新的状态
     */
    TextView checkVersionNote;
    /**
     * app中省流量模式开关
     */
    private View saveFlowView;
    /**
     * LOGO连击记录
     */
    StringBuffer secretInput = new StringBuffer();
    /**
     * 分享
     */
    private ShareDialog shareDialog;

    /**
     * Share results arrive in onActivityResult and are passed to this listener through
     * Tencent.onActivityResultData.
     */
    IUiListener tencentListener = new ShareResultListener(this);

    /**
     * 清空连击记录
     */
    static StringBuffer clearSecretInput(SettingActivity activity) {
        activity.secretInput = null;
        return null;
    }

    /**
     * 安装包下载结束: 失败时通知重试并交给浏览器下载, 成功时通知并安装
     */
    static void onDownloadFinished(SettingActivity activity, int notifyId, DownloadResult result, String url,
            NotificationManager manager, Notification notification) {
        // A state of 0 is the failure path. Any other state is treated as a finished file at
        // result.filePath, and only state 1 also shows the success toast.
        if (result.state == 0) {
            // The notification is updated only when both manager and notification were passed in;
            // the browser fallback and the install run either way.
            if (manager != null && notification != null) {
                Uri uri = Uri.parse(url);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                        new Intent(Intent.ACTION_VIEW, uri), 0);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.setLatestEventInfo(activity, "美丽深圳", "下载失败,点击重试", pendingIntent);
                manager.notify(notifyId, notification);
            }
            // Whether or not a notification was posted, the URL is also opened in a browser right
            // away; the catch stops a device with no handler for it from crashing the screen.
            try {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            if (result.state == 1) {
                activity.showNotifyMessage("下载成功!");
            }
            String filePath = result.filePath;
            if (manager != null && notification != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.setLatestEventInfo(activity, "美丽深圳", "下载完成,点击安装", pendingIntent);
                manager.notify(notifyId, notification);
            }
            // The install starts directly here, in addition to being offered through the
            // notification tap.
            AppUtils.installApk(activity, filePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        setBackButtonShow(new SettingCloseListener(this));
        findViewById(R.id.id_activity_setting_check_version).setOnClickListener(this);
        findViewById(R.id.id_activity_setting_app_info).setOnClickListener(this);
        findViewById(R.id.id_activity_setting_user_should_know).setOnClickListener(this);
        findViewById(R.id.id_activity_setting_user_share).setOnClickListener(this);
        findViewById(R.id.id_activity_setting_login_out).setOnClickListener(this);
        loginOutLayout = findViewById(R.id.id_activity_setting_login_out_layout);
        // Login state is read only once here, so a login change while this screen is open is not
        // reflected.
        loginOutLayout.setVisibility(loginManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        saveFlowView = findViewById(R.id.id_activity_setting_save_flow);
        saveFlowView.setOnClickListener(this);
        // The toggle starts from imageLoader.saveFlowEnabled, the same flag the save-flow tap
        // writes and persists.
        saveFlowView.setActivated(imageLoader.saveFlowEnabled);
        checkVersionNote = (TextView) findViewById(R.id.id_activity_setting_check_version_note);
        findViewById(R.id.id_activity_setting_app_logo).setOnClickListener(this);

        String appName = DeviceInfo.getAppName();
        String versionName = DeviceInfo.getVersionName();
        TextView infoTextView = (TextView) findViewById(R.id.id_activity_setting_app_version);
        infoTextView.setText(appName + " V " + versionName);
        // checking is raised before the request so that check-version taps show the wait message
        // until code 3 is handled.
        checking = true;
        BusinessResultDispatcher.getInstance().requestCheckUpdate(versionName, this);

        NetworkUtils.postDelayed(new SettingRefreshRunnable(this), 3 * 1000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ShareHelper.getInstance().tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_activity_setting_save_flow:
                Analytics.onEvent("1055");
                // The view state, imageLoader.saveFlowEnabled and the save_flow preference all
                // take the same flipped value and so stay equal; for example, active true becomes
                // false in all three.
                boolean activated = saveFlowView.isActivated();
                saveFlowView.setActivated(!activated);
                imageLoader.saveFlowEnabled = !activated;
                PrefsUtils.putBoolean("save_flow", imageLoader.saveFlowEnabled);
                break;
            case R.id.id_activity_setting_check_version:
                Analytics.onEvent("1052");
                // Three outcomes: while still checking, a wait message; with a stored updateInfo
                // that has a URL, the update starts; otherwise the app is reported as current.
                if (checking) {
                    showNotifyMessage("正在检测,请稍后...");
                } else if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getApp_url())) {
                    final String app_url = updateInfo.getApp_url();
                    //检查网络状态
                    ConnectivityManager connectivityManager = (ConnectivityManager) AppApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//获取wifi连接
                    // A null NetworkInfo counts as no Wi-Fi, so the user is asked to confirm
                    // before mobile data is used.
                    if (networkInfo != null ? networkInfo.isAvailable() : false) {
                        DownloadManager downloadManager = DownloadManager.getInstance();
                        long downloadId = downloadManager.enqueue(app_url, null, new DownloadStartListener(this, app_url));
                        // A returned id of -1 is reported to the user as a download already in
                        // progress.
                        if (downloadId == -1) {
                            showNotifyMessage("正在下载，请稍等");
                        }
                    } else {
                        // 非wifi环境下提示用户确认
                        showConfirmDialog("提示", "检测到当前为非wifi环境，会消耗一定的流量，确定要更新吗？", new UpdateConfirmListener(this, app_url));
                    }
                } else {
                    showNotifyMessage("已经是最新版本了!");
                }
                break;
            case R.id.id_activity_setting_app_info:
                Analytics.onEvent("1053");
                Intent intent = new Intent(this, GuideActivity.class);
                intent.putExtra("is_to_maiActivity", false);
                startActivity(intent);
                break;

            case R.id.id_activity_setting_user_should_know:
                Analytics.onEvent("1054");
                startActivity(WebActivity.newIntent(this, ServerConfig.apiBaseUrl + "system/agreement", getString(R.string.user_agreement)));
                break;

            case R.id.id_activity_setting_user_share:
                // Any earlier dialog is dismissed and dropped first, so this screen shows only one
                // share dialog at a time.
                if (shareDialog != null) {
                    if (shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                    shareDialog = null;
                }
                shareDialog = ShareDialog.create(this, new ShareChoiceListener(this));
                shareDialog.show();

                break;
            case R.id.id_activity_setting_app_logo:
                // Logo taps count toward the unlock sequence only while the panel is still locked.
                if (!debugUnlocked)
                    onSecretTap("L");
                break;
            case R.id.id_activity_setting_login_out:
                Analytics.onEvent("1056");
                // Logout taps add an O to the sequence while locked, and the confirm dialog below
                // appears either way, so the tap that unlocks the panel also asks about logging
                // out.
                if (!debugUnlocked)
                    onSecretTap("O");

                showConfirmDialog("确定注销登录?", "", new LogoutConfirmListener(this));
                break;
        }
    }

    private void onSecretTap(String key) {
        // Taps are ignored once the buffer has been cleared or the panel is unlocked.
        if (secretInput == null || debugUnlocked)
            return;
        // The buffer only grows. Five logo taps give LLLLL and the message !, and a following
        // logout tap gives LLLLLO and unlocks. Any other sequence, such as LLLLLL or LO, can never
        // match again and simply returns.
        secretInput.append(key);
        String secret = secretInput.toString();
        if (secret.equals("LLLLL")) {
            showNotifyMessage("!");
            return;
        } else if (secret.equals("LLLLLO")) {
            // unlock
            debugUnlocked = true;
        } else {
            return;
        }
        if (debugUnlocked) {
            showNotifyMessage("恭喜您打开了彩蛋,进入到开发者模式!");
            findViewById(R.id.id_activity_setting_debug_layout).setVisibility(View.VISIBLE);
            String appName = DeviceInfo.getAppName();
            String versionName = DeviceInfo.getVersionName();
            TextView infoTextView = (TextView) findViewById(R.id.id_activity_setting_app_version);
            // In debug mode the version line is rewritten to add the channel and the version code.
            infoTextView.setText(appName + " " + versionName + "(" + DeviceInfo.getChannel() + "_2.0_" + DeviceInfo.getVersionCode() + ")");
            TextView tv = (TextView) findViewById(R.id.id_activity_setting_debug_url_info);
            // The internal or external label is chosen by comparing the current base URL with the
            // internal test address.
            tv.setText("正在使用" + (ServerConfig.apiBaseUrl.equals("http://test.server.example/apptest/app_v2/") ? "内网: " : "外网: ") + ServerConfig.apiBaseUrl);
            final TextView tv1 = (TextView) findViewById(R.id.id_activity_setting_debug_user_info);
            UserData userData = loginManager.getCurrentUser();
            // User details are shown only when logged in and a current user exists; a session
            // without user data falls back to the not-logged-in label.
            boolean hasUser = loginManager.isLoggedIn() && userData != null;
            String deviceInfo = "[应用信息]\n" +
                    " 渠道号 : " + DeviceInfo.getChannel() + "\n" +
                    " IMEI : " + DeviceInfo.getDeviceId() + "\n" +
                    " MAC : " + DeviceInfo.getMacAddress() + "\n" +
                    " BUGLY : " + CrashReport.getAppID() + "\n";
            String userInfo = hasUser ? "[已登录]\n" +
                    " 昵称 : " + userData.getNickname() + "\n" +
                    " userID : " + userData.getUser_id() + "\n" +
                    " token : " + loginManager.token
                    : "[未登录]";
            tv1.setText(deviceInfo + userInfo);
            findViewById(R.id.id_activity_setting_debug_change_btn).setOnClickListener(new NetworkSwitchListener(this, tv));
        } else {
            findViewById(R.id.id_activity_setting_debug_layout).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 3:
                    // 检查更新
                    checking = false;
                    if (result.isValid() && result.tag != null && result.tag instanceof CloudSetting$CheckUpdateAns) {
                        updateInfo = (CloudSetting$CheckUpdateAns) result.tag;
                        String properties = updateInfo.getProperties();
                        // An update is kept only when properties is 1 or 2 and a download URL
                        // exists. For example, properties 0 or an empty URL sets updateInfo to
                        // null, so a later check-version tap says the app is up to date.
                        if (!TextUtils.isEmpty(properties) && (properties.equals("1") || properties.equals("2"))
                                && !TextUtils.isEmpty(updateInfo.getApp_url())) {
                            checkVersionNote.setTextColor(getResources().getColor(R.color.C1));
                            checkVersionNote.setText("发现新版本，点击安装");
                        } else {
                            updateInfo = null;
                            checkVersionNote.setText("无新版本");
                        }
                    } else {
                        checkVersionNote.setText("无新版本");
                    }
                    break;
            }
        }
    }
}
