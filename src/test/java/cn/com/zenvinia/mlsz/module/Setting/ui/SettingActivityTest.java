/*
 * Drives the settings screen against the test backend, with the user logged out or in. Tests cover
 * the version check with and without an update, and the save-data toggle as the image loader, the
 * preferences and the view each record it. They also cover the guide reopened from app info, the
 * agreement page and share. Last come log-out, shown only when logged in, and the developer mode
 * unlocked by quick logo taps. The update test edits the backend's version record and restores it
 * in finally.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.module.Mine.ui.Member;
import cn.com.zenvinia.mlsz.module.Splash.ui.GuideActivity;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Settings: version, save-data, app info, agreement, share, log out, the developer mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Launches without settling: callers settle when they need background results, and the
     * developer-mode test relies on tapping before any settle.
     */
    private static SettingActivity open() throws Exception {
        return (SettingActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    /**
     * Reads the text of a view found by its id name through Phone.find.
     */
    private static String text(Activity activity, String id) {
        return ((TextView) Phone.find(activity, id)).getText().toString();
    }

    /**
     * Finds the grid in the latest dialog, with its id looked up by name at run time.
     */
    private static GridView shareGrid(Activity activity) {
        return (GridView) ShadowDialog.getLatestDialog().findViewById(activity.getResources()
                .getIdentifier("id_share_dialog_grid_view", "id", activity.getPackageName()));
    }

    /** Swipes the pages on to the next one, as a finger does, through their window. */
    private static void swipeLeft(View pages) throws Exception {
        // A drag along the middle of the pager from 80% to 20% of its width, with a move at 60%,
        // events 30 ms apart; three such swipes take it from page 0 to page 3.
        int[] at = new int[2];
        pages.getLocationInWindow(at);
        float y = at[1] + pages.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        float[] xs = {at[0] + pages.getWidth() * 0.8f, at[0] + pages.getWidth() * 0.6f, at[0] + pages.getWidth() * 0.2f};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            pages.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30 * i, actions[i], xs[i], y, 0));
        }
        // Settling lets the page scroll finish before the next swipe or assertion.
        Phone.settle();
    }

    @Test
    public void versionSaveDataAppInfoAndAgreement() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        SettingActivity setting = open();
        Phone.settle();
        // With no newer version in the backend, the note says there is none.
        assertEquals("无新版本", text(setting, "id_activity_setting_check_version_note"));
        assertTrue(text(setting, "id_activity_setting_app_version").endsWith(" V 1.0"));
        // Logged out, the log-out row is hidden.
        assertEquals(View.GONE, Phone.find(setting, "id_activity_setting_login_out_layout").getVisibility());
        Phone.click(setting, "id_activity_setting_check_version");
        assertTrue(Phone.lastToast().contains("已经是最新版本了!"));

        // The start value is read, not assumed, so the test holds whichever way the setting was
        // left.
        boolean saveFlow = ImageLoader.getInstance().saveFlowEnabled;
        Phone.click(setting, "id_activity_setting_save_flow");
        assertEquals(!saveFlow, ImageLoader.getInstance().saveFlowEnabled);
        assertEquals(!saveFlow, PrefsUtils.getBoolean("save_flow"));
        assertEquals(!saveFlow, Phone.find(setting, "id_activity_setting_save_flow").isActivated());
        // A second click restores the start value, leaving the setting as found for later tests.
        Phone.click(setting, "id_activity_setting_save_flow");
        assertEquals(saveFlow, ImageLoader.getInstance().saveFlowEnabled);

        // The guide again, its four pages to the end, and back to the settings (not to main).
        Activity guide = Phone.click(setting, "id_activity_setting_app_info");
        assertEquals(GuideActivity.class, guide.getClass());
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) Phone.find(guide, "id_activity_guide_main_view_pager");
        assertEquals(4, pages.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            swipeLeft(pages);
        }
        assertEquals(3, pages.getCurrentItem());
        // The pager keeps several pages as children, so the loop picks the page whose button is
        // visible; the last child is used if none is.
        View done = pages.getChildAt(pages.getChildCount() - 1);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(guide.getResources()
                    .getIdentifier("id_activity_guide_item_button", "id", guide.getPackageName()));
            if (button != null && button.getVisibility() == View.VISIBLE) {
                done = button;
            }
        }
        Phone.tap(done, "id_activity_guide_item_button");
        assertTrue(guide.isFinishing());
        // Opened from settings, the guide finishes without starting the main screen.
        assertNull(shadowOf(guide).getNextStartedActivity());

        Activity web = Phone.click(setting, "id_activity_setting_user_should_know");
        assertEquals(WebActivity.class, web.getClass());
        Phone.settle();
        assertEquals(setting.getString(cn.com.zenvinia.mlsz.R.string.user_agreement), text(web, "id_global_title_bar_title_textview"));
        // The agreement page loads the API base URL plus system/agreement in the pull-to-refresh
        // web view.
        assertEquals(ServerConfig.apiBaseUrl + "system/agreement", shadowOf((android.webkit.WebView)
                ((com.handmark.pulltorefresh.PullToRefreshBase<?>) Phone.find(web, "id_activity_web_view")).getRefreshableView()).getLastLoadedUrl());
    }

    @Test
    public void anUpdateShowsAndDownloadsThenInstalls() throws Exception {
        JSONObject version = Phone.backend().data().getJSONObject("app_version");
        // A copy, put back in finally by clearing and refilling the same object, so the backend's
        // reference to it stays valid.
        JSONObject saved = (JSONObject) version.clone();
        try {
            // 9.9.9 is above the app's 1.0, and the download URL points at the test backend.
            version.put("version", "9.9.9");
            version.put("properties", "1");
            version.put("app_url", Phone.backend().apiBaseUrl() + "system/agreement?v=setting");
            // No Wi-Fi: the download is asked for first.
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            // Wi-Fi reported disconnected, so the app asks before downloading; the dialog text is
            // checked below.
            shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI,
                    org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                            android.net.ConnectivityManager.TYPE_WIFI, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
            SettingActivity setting = open();
            Phone.settle();
            assertEquals("发现新版本，点击安装", text(setting, "id_activity_setting_check_version_note"));
            Phone.click(setting, "id_activity_setting_check_version");
            assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("非wifi"));
            Phone.tap(ShadowDialog.getLatestDialog().findViewById(setting.getResources()
                    .getIdentifier("dialog_confirm", "id", setting.getPackageName())), "dialog_confirm");
            Phone.settle();
            // After the download the app starts an install intent with the package-archive MIME
            // type and posts a notification.
            Intent install = shadowOf(setting).getNextStartedActivity();
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            android.app.NotificationManager nm = (android.app.NotificationManager) setting
                    .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
        } finally {
            version.clear();
            version.putAll(saved);
        }
    }

    @Test
    public void shareAnswersFromTheStandInsAndLogOutOnlyWhenLoggedIn() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Phone.logIn("13800000001", "123456");
        SettingActivity setting = open();
        Phone.settle();

        // A pick closes the share dialog: it is opened again for the next.
        Phone.click(setting, "id_activity_setting_user_share");
        // The share dialog's grid offers three targets.
        assertEquals(3, shareGrid(setting).getAdapter().getCount());
        // Row 0 answers that the client app is not installed; row 2 answers that the share was
        // cancelled.
        Phone.tapRow(shareGrid(setting), 0);
        Phone.settle();
        assertTrue(Phone.lastToast().contains("您还未安装微信客户端"));
        Phone.click(setting, "id_activity_setting_user_share");
        Phone.tapRow(shareGrid(setting), 2);
        Phone.settle();
        assertTrue(Phone.lastToast().contains("取消分享！"));

        assertEquals(View.VISIBLE, Phone.find(setting, "id_activity_setting_login_out_layout").getVisibility());
        Phone.click(setting, "id_activity_setting_login_out");
        // Log-out asks first; confirming logs out, toasts and closes the settings screen.
        Phone.clickInDialog(setting, "dialog_confirm");
        assertFalse(LoginDataManager.getInstance().isLoggedIn());
        assertTrue(Phone.lastToast().contains("注销成功!"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void developerModeOpensOnlyByTheQuickTaps() throws Exception {
        Phone.backend();
        LoginDataManager.getInstance().logout();
        Phone.logIn("13800000001", "123456");

        SettingActivity setting = open();
        // Five taps on the logo right after launch, before any settle, unlock developer mode and
        // toast.
        for (int i = 0; i < 5; i++) {
            Phone.tap(Phone.find(setting, "id_activity_setting_app_logo"), "id_activity_setting_app_logo");
        }
        assertTrue(Phone.lastToast().contains("!"));
        // With developer mode on, the log-out tap shows the debug layout with the token and API
        // base URL instead of logging out, and cancel keeps the user logged in.
        Phone.click(setting, "id_activity_setting_login_out");
        assertEquals(View.VISIBLE, Phone.find(setting, "id_activity_setting_debug_layout").getVisibility());
        assertTrue(text(setting, "id_activity_setting_debug_user_info").contains(LoginDataManager.getInstance().token));
        assertTrue(text(setting, "id_activity_setting_debug_url_info").contains(ServerConfig.apiBaseUrl));
        Phone.clickInDialog(setting, "dialog_cancel");
        assertTrue(LoginDataManager.getInstance().isLoggedIn());

        // The taps count only in the first seconds on the screen.
        setting = open();
        // Settling before the taps puts them outside the window after opening, so the same five
        // taps unlock nothing.
        Phone.settle();
        for (int i = 0; i < 5; i++) {
            Phone.tap(Phone.find(setting, "id_activity_setting_app_logo"), "id_activity_setting_app_logo");
        }
        Phone.click(setting, "id_activity_setting_login_out");
        // The debug layout stays hidden, so developer mode did not open.
        assertEquals(View.GONE, Phone.find(setting, "id_activity_setting_debug_layout").getVisibility());
    }
}
