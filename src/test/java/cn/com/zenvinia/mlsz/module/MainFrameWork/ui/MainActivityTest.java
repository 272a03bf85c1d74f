/*
 * Checks the main screen's tab bar, left menu, publish button and back key through helpers that
 * launch or tap, then settle before any state is read. A tab is judged by the ViewPager's current
 * item, by the cursor's translationX as a multiple of main.selectedTab, and by the publish
 * button's translationY: zero on tab 1 and positive elsewhere. Menu rows and publish are tried
 * first while logged out, where each start is LoginActivity carrying the wanted screen in its
 * BackFlag extra. They are tried again after logging in, where the wanted screen opens directly.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.ViewPager.ViewPager;
import cn.com.zenvinia.mlsz.guide.GuideDialog;
import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyActivitiesCollectionActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyAttentionActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyCommentActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyDiscloseActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyFlowerRecordActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyNewsActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.PersonalSpaceActivity;
import cn.com.zenvinia.mlsz.module.Setting.ui.FeedBackActivity;
import cn.com.zenvinia.mlsz.module.Setting.ui.SettingActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** The main screen: tabs, the left menu and its rows, the publish button, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Settling after the launch lets posted work and loads finish before a test reads views.
     */
    private static MainActivity openMain() throws Exception {
        MainActivity main = (MainActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Phone.settle();
        return main;
    }

    /** What a tap on the view started, or null when it started nothing. */
    private static Intent started(Activity activity, View view, String name) throws Exception {
        // Settling first lets starts posted after the tap be recorded. getNextStartedActivity
        // removes the oldest recorded start, so each call uses up one.
        Phone.tap(view, name);
        Phone.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent started(Activity activity, String idName) throws Exception {
        // Looks the view up by its id name and passes that name on as the tap's label.
        return started(activity, Phone.find(activity, idName), idName);
    }

    /** The back key, pressed and let go as a user does. */
    private static void back(Activity activity) throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Phone.settle();
    }

    private static ListView menuList(Activity main) {
        // The menu list is wrapped in a handmark PullToRefresh view; rows live in its inner
        // ListView.
        return (ListView) ((com.handmark.pulltorefresh.PullToRefreshBase<?>) Phone.find(main, "id_fragment_left_menu_list_view")).getRefreshableView();
    }

    /** Clicks, lets the page scroll run to its end as the frames of a phone would, and settles. */
    private static void tap(MainActivity main, String id) throws Exception {
        Phone.click(main, id);
        ((ViewPager) Phone.find(main, "main_vp")).computeScroll();
    }

    private static void assertLoginFor(Class<?> screen, Intent intent) {
        // While logged out, a start goes to LoginActivity, and the screen the user wanted rides
        // along as a nested Intent in BackFlag.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Intent back = intent.getParcelableExtra("BackFlag");
        assertEquals(screen.getName(), back.getComponent().getClassName());
    }

    @Test
    public void tabsByTapAndSwipeMoveTheCursorAndShowPublishOnlyOnTabOne() throws Exception {
        Phone.backend();
        PrefsUtils.putBoolean("GUIDE_DISCLOSE_MASK", true);
        MainActivity main = openMain();
        ViewPager pager = (ViewPager) Phone.find(main, "main_vp");
        View cursor = Phone.find(main, "id_main_activity_tab_cursor");
        View publish = Phone.find(main, "id_fragment_disclose_btn");
        assertEquals(0, pager.getCurrentItem());
        // selectedTab serves below as the cursor's step: tab n puts the cursor at n × selectedTab,
        // so it must be positive for the positions to differ.
        assertTrue(main.selectedTab > 0);
        // On tab 0 the publish button is moved down (positive translationY) rather than removed.
        assertTrue(publish.getTranslationY() > 0);

        tap(main, "tv_tab_tipster");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0f, publish.getTranslationY(), 0.01f);
        assertEquals(main.selectedTab, cursor.getTranslationX(), 1f);
        // The first visit to tab 1 points at the publish button, once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Resetting clears the latest dialog, so the null at the end proves no second guide was
        // shown.
        ShadowDialog.reset();

        tap(main, "tv_tab_question");
        assertEquals(3, pager.getCurrentItem());
        assertTrue(publish.getTranslationY() > 0);
        assertEquals(3 * main.selectedTab, cursor.getTranslationX(), 1f);

        // A swipe to the right goes back one page.
        pager.beginFakeDrag();
        // Dragging 70% of the width to the right, then settling and running computeScroll to its
        // end, moves from page 3 to page 2.
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        Phone.settle();
        pager.computeScroll();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2 * main.selectedTab, cursor.getTranslationX(), 1f);
        assertTrue(publish.getTranslationY() > 0);

        tap(main, "tv_tab_tipster");
        assertEquals(0f, publish.getTranslationY(), 0.01f);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leftMenuRowsAndPublishNeedALoginThenOpenTheirScreens() throws Exception {
        Phone.backend();
        // Logging out first makes every menu entry and publish go through the login check.
        LoginDataManager.getInstance().logout();
        MainActivity main = openMain();

        Phone.click(main, "iv_personal");
        assertTrue(main.slidingHelper.menu.isMenuShowing());
        // The weather banner under the open menu rests.
        assertEquals(0f, Phone.find(main, "id_main_activity_weather_mask").getAlpha(), 0.01f);

        assertLoginFor(PersonalSpaceActivity.class, started(main, "layout_login"));
        assertTrue(Phone.lastToast().contains("请先登录账户"));
        Class<?>[] rows = {MyDiscloseActivity.class, MyAttentionActivity.class, MyCommentActivity.class,
                MyActivitiesCollectionActivity.class, MyFlowerRecordActivity.class, MyNewsActivity.class};
        ListView list = menuList(main);
        ListAdapter adapter = list.getAdapter();
        int first = list.getHeaderViewsCount();
        // The adapter's count includes header and footer views; without them exactly six rows
        // remain, in the order of rows.
        assertEquals(rows.length, adapter.getCount() - first - list.getFooterViewsCount());
        for (int i = 0; i < rows.length; i++) {
            Phone.tapRow(list, first + i);
            Phone.settle();
            assertLoginFor(rows[i], shadowOf(main).getNextStartedActivity());
        }
        // Settings and feedback open their screens even while logged out.
        assertEquals(SettingActivity.class.getName(), started(main, "ll_setting").getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), started(main, "ll_feedback").getComponent().getClassName());

        // Back closes the menu; then the tabs are there to tap.
        back(main);
        assertFalse(main.slidingHelper.menu.isMenuShowing());
        Phone.click(main, "tv_tab_tipster");
        // Publish on tab 1 also asks for a login while logged out, with the please_login text in
        // the toast.
        assertLoginFor(PublishTopicActivity.class, started(main, "id_fragment_disclose_btn"));
        assertTrue(Phone.lastToast().contains(main.getString(cn.com.zenvinia.mlsz.R.string.please_login)));

        Phone.logIn("13800000001", "123456");
        assertTrue(LoginDataManager.getInstance().isLoggedIn());
        // A freshly launched main screen is used after logging in, so the menu and tab state are
        // rebuilt under the logged-in user.
        main = openMain();
        Phone.click(main, "iv_personal");
        assertEquals(PersonalSpaceActivity.class.getName(), started(main, "layout_login").getComponent().getClassName());
        list = menuList(main);
        Phone.tapRow(list, list.getHeaderViewsCount());
        Phone.settle();
        assertEquals(MyDiscloseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        back(main);
        Phone.click(main, "tv_tab_tipster");
        assertEquals(PublishTopicActivity.class.getName(), started(main, "id_fragment_disclose_btn").getComponent().getClassName());
    }

    @Test
    public void firstBackOnlyWarns() throws Exception {
        Phone.backend();
        MainActivity main = openMain();
        back(main);
        // A single back press only shows the exit_to_home toast: the screen stays and nothing is
        // started.
        assertFalse(main.isFinishing());
        assertTrue(Phone.lastToast().contains(main.getString(cn.com.zenvinia.mlsz.R.string.exit_to_home)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
