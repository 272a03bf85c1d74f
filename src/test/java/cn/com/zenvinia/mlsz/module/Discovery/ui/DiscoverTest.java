/*
 * Tests the Discover tab of MainActivity against the test backend's data: its texts, the weather
 * warning, the banners, the hot activity and report, the wx_messages rows and the shortcut links.
 * Each click is checked by the Intent it starts. Its static helpers for polling, visibility,
 * tapping for the started Intent and finding the ViewPager's visible page are also used by other
 * tests in the package. The second test points ServerConfig.apiBaseUrl at an unreachable port to
 * check both the empty view and the cached page, and restores the URL in finally.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.CityMap.ui.MapFragmentActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.module.shopmall.ui.PrizeDetailActvity;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The Discover tab (find/index) on the main screen: what it shows and what each part opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** Lets replies come until the condition holds (a cold start is slow), at most ten rounds. */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each settle, so it returns at once if the condition already
        // holds and otherwise after at most ten rounds; it never fails itself, so the caller must
        // still assert.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            Phone.settle();
        }
    }

    /** Whether the view with this id name is on screen and visible. */
    static boolean shown(Activity activity, String idName) {
        View view = Phone.find(activity, idName);
        // A missing view counts as not shown, so callers can wait for views that are built late.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    static Activity main() throws Exception {
        Phone.backend();
        Activity main = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        until(() -> shown(main, "id_fragment_discover_layout"));
        return main;
    }

    /** Taps the view as a finger does and returns what it started (nothing is launched). */
    static Intent clickFor(Activity activity, View view) throws InterruptedException {
        // Passes the view's toString as the name given to Phone.tap.
        return clickFor(activity, view, String.valueOf(view));
    }

    static Intent clickFor(Activity activity, String idName) throws InterruptedException {
        return clickFor(activity, Phone.find(activity, idName), idName);
    }

    private static Intent clickFor(Activity activity, View view, String name) throws InterruptedException {
        Phone.tap(view, name);
        // The click runs once the frame the tap asked for is drawn.
        Phone.settle();
        // getNextStartedActivity takes the Intent off Robolectric's record of started activities,
        // or returns null when none was started, so a later call does not see it again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page the pager shows (the one whose left edge is at the pager's scroll position). */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals scrollX is the visible page; for example, with
            // pages 480 wide, a child at left 1440 is current when scrollX is 1440.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Thrown when no child lines up with the scroll position, for example while a scroll is
        // still under way.
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    @Test
    public void discoverTabShowsTheIndexAndOpensEachPart() throws Exception {
        Activity main = main();
        JSONObject data = Phone.backend().data();
        // The main screen asks for the weather each time it comes to the front and passes a
        // warning to the tab; the first reply may come before the tab is built, so come back once.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // until does not fail on its own, so the assertions below report a missing warning.
        until(() -> shown(main, "id_fragment_discover_weather_tip_layout"));
        List<String> texts = Phone.texts(Phone.find(main, "id_fragment_discover_layout"));
        JSONObject hottest = null;
        // Picks the complaint with the highest hot_count; on a tie the earlier one stays because
        // the comparison is strict.
        for (Object o : data.getJSONArray("complaints")) {
            JSONObject c = (JSONObject) o;
            if (hottest == null || c.getIntValue("hot_count") > hottest.getIntValue("hot_count")) {
                hottest = c;
            }
        }
        JSONArray activities = data.getJSONArray("activities");
        JSONArray wx = data.getJSONArray("wx_messages");
        assertTrue(texts.toString(), texts.contains(activities.getJSONObject(0).getString("title")));
        // The second wx_messages row is checked as text here, while the first one is clicked
        // further down.
        assertTrue(texts.toString(), texts.contains(wx.getJSONObject(1).getString("title")));
        assertTrue(texts.toString(), texts.contains(hottest.getString("content")));
        // The weather warning the main screen posts, and its page.
        JSONObject weather = data.getJSONObject("weather").getJSONObject("wnans");
        assertTrue(texts.toString(), texts.contains(weather.getString("lwscontent")));
        Intent web = clickFor(main, "id_fragment_discover_weather_tip_layout");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // endsWith lets the screen prepend a base to lwsUrl.
        assertTrue(web.getStringExtra("key_web_url").endsWith(weather.getString("lwsUrl")));
        assertEquals("预警详情", web.getStringExtra("key_title"));

        // Banners open a report, an activity or a prize by their type.
        List<String> opened = new ArrayList<>();
        ViewPager pager = (ViewPager) Phone.find(main, "id_view_loop_pager_header_pager");
        int image = main.getResources().getIdentifier("id_looper_pager_head_image", "id", main.getPackageName());
        ((cn.com.zenvinia.library.widgets.looppager.LooperPagerBar) Phone.find(main, "id_fragment_discover_looper_pager_bar")).onPause();
        for (int i = 0; i < data.getJSONArray("banners").size(); i++) {
            // Steps one item per banner without smooth scrolling, so the pager lands at once and
            // currentPage can find the page.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            Phone.settle();
            Intent banner = clickFor(main, currentPage(pager).findViewById(image));
            String cls = banner.getComponent().getClassName();
            // Each branch records a target only once, so the list keeps no repeats when the pager
            // wraps round to banners already seen.
            if (cls.equals(DetailActivity.class.getName()) && !opened.contains("report " + banner.getStringExtra("new_id"))) {
                opened.add("report " + banner.getStringExtra("new_id"));
            } else if (cls.equals(ActivitiesDetailActivity.class.getName()) && !opened.contains("activity " + banner.getStringExtra("activities_id"))) {
                opened.add("activity " + banner.getStringExtra("activities_id"));
            } else if (cls.equals(PrizeDetailActvity.class.getName()) && !opened.contains("prize " + banner.getStringExtra("key_goods_id"))) {
                opened.add("prize " + banner.getStringExtra("key_goods_id"));
            }
        }
        // The check needs only these three targets, one of each type.
        assertTrue(opened.toString(), opened.contains("activity 201") && opened.contains("report 101") && opened.contains("prize 501"));

        Intent activity = clickFor(main, "id_fragment_discover_hot_action_layout_first");
        assertEquals(ActivitiesDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals(activities.getJSONObject(0).getString("id"), activity.getStringExtra("activities_id"));
        Intent report = clickFor(main, "id_fragment_discover_hot_news_layout_first");
        assertEquals(DetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(hottest.getString("id"), report.getStringExtra("new_id"));

        // The click target is the inner item layout of the list's first row, found by resource
        // name.
        View wxRow = ((ViewGroup) Phone.find(main, "id_fragment_discover_wx_message_listview")).getChildAt(0).findViewById(
                main.getResources().getIdentifier("id_fragment_discover_wx_message_item_layout", "id", main.getPackageName()));
        Intent pick = clickFor(main, wxRow);
        assertEquals(WebActivity.class.getName(), pick.getComponent().getClassName());
        // The first row opens WebActivity with its url at the end of key_web_url.
        assertTrue(pick.getStringExtra("key_web_url").endsWith(wx.getJSONObject(0).getString("url")));
        assertEquals(WxMessageActivity.class.getName(), clickFor(main, "id_fragment_discover_wx_message_more").getComponent().getClassName());
        assertEquals(MapFragmentActivity.class.getName(), clickFor(main, "id_fragment_discover_map_fpl").getComponent().getClassName());
        assertEquals(ServerMapsActivity.class.getName(), clickFor(main, "id_fragment_discover_map").getComponent().getClassName());
        assertEquals(PublicityPlatformActivity.class.getName(), clickFor(main, "id_fragment_discover_notice").getComponent().getClassName());
        Intent park = clickFor(main, "id_fragment_discover_park_fpl");
        assertEquals(WebActivity.class.getName(), park.getComponent().getClassName());
        assertEquals(ServerConfig.parkGuideUrl, park.getStringExtra("key_web_url"));
        assertEquals("公园游玩指南", park.getStringExtra("key_title"));

        // The "more" links switch the main screen's tabs.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("viewPager");
        field.setAccessible(true);
        ViewPager tabs = (ViewPager) field.get(main);
        Phone.click(main, "id_fragment_discover_hot_action_view_more");
        // The activities "more" link moves to tab 2. The discover tab is tapped before the news
        // "more" link, which moves to tab 1.
        assertEquals(2, tabs.getCurrentItem());
        Phone.click(main, "tv_tab_discover");
        Phone.click(main, "id_fragment_discover_hot_news_view_more");
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void withTheServerDownTheTabShowsTheCachedPageOrTheEmptyView() throws Exception {
        Phone.backend();
        String live = ServerConfig.apiBaseUrl;
        try {
            // Nothing cached yet and no server: the content stays hidden behind the empty view.
            SessionProvider.getSession().getResponseDataDao().deleteAll();
            // Port 9 on the loopback address serves as a server that does not answer, so requests
            // fail.
            ServerConfig.apiBaseUrl = "http://127.0.0.1:9/App_v2/";
            Activity first = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            Phone.settle();
            assertEquals(View.GONE, Phone.find(first, "id_fragment_discover_layout").getVisibility());
            assertEquals(View.VISIBLE, Phone.find(first, "id_fragment_discover_empty_view").getVisibility());

            // One answer from the server is kept; the next start shows it without the server.
            ServerConfig.apiBaseUrl = live;
            // main() launches with the live URL and waits for the tab, so one answer gets stored.
            main();
            ServerConfig.apiBaseUrl = "http://127.0.0.1:9/App_v2/";
            Activity cached = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            until(() -> shown(cached, "id_fragment_discover_layout"));
            assertEquals(View.VISIBLE, Phone.find(cached, "id_fragment_discover_layout").getVisibility());
            List<String> texts = Phone.texts(Phone.find(cached, "id_fragment_discover_layout"));
            assertTrue(texts.toString(), texts.contains(Phone.backend().data().getJSONArray("activities").getJSONObject(0).getString("title")));
        } finally {
            // apiBaseUrl is a static field, so it is put back even when an assertion fails.
            ServerConfig.apiBaseUrl = live;
        }
    }
}
