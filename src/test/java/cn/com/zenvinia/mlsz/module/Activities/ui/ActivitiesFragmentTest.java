/*
 * Opens MainActivity, follows where it leads, and clicks the Activities tab to reach the topic bar
 * and pager. shownList picks the pager page on screen, and rows counts list rows without the
 * header and footer. The tests check the topics and their activities with tag images, a row
 * opening its detail, and an empty topic list not crashing. They also check loading more pages
 * until the end. Each test changes the backend's live data and puts it back in finally.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The Activities tab: topics from the backend, each topic's activities with tag, state and flower rule. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {

    static Activity openTab() throws Exception {
        Phone.backend();
        // The flag is set before MainActivity starts, so the launch sees it.
        PrefsUtils.putBoolean("IS_OPEN_MAIN_PAGER", true);
        // Phone.follow is given the launched screen and returns the screen that the test goes on
        // with.
        Activity main = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        // The result of the tab click is what callers use as the main screen.
        return Phone.click(main, "tv_tab_act");
    }

    /** The list page of the topic shown now. */
    static ListView shownList(Activity main) {
        ViewGroup pager = (ViewGroup) Phone.find(main, "id_activities_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one in view. For
            // example, with 720-pixel pages the second page has left 720 and is in view when
            // scrollX is 720.
            if (page.getLeft() == pager.getScrollX()) {
                return (ListView) page.findViewById(android.R.id.list);
            }
        }
        // Null when no page lines up, for example when the pager has no pages.
        return null;
    }

    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // When the list has headers or footers its adapter is wrapped, and the wrapped adapter's
        // count leaves out the "load more" footer. For example, 10 rows plus a footer give 10.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }


    @Test
    public void topicsAndTheFirstTopicsActivitiesShow() throws Exception {
        Activity main = openTab();
        View tab = Phone.find(main, "horizontal_ScrollView");
        assertTrue(Phone.texts(tab).toString(), Phone.texts(tab).containsAll(java.util.Arrays.asList("自然课堂", "花展游园", "志愿服务")));
        ListView list = shownList(main);
        List<String> texts = Phone.texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("莲花山观鸟自然课", "消耗: 10 鲜花", "条件: 绿芽",
                "开始时间：2027-01-03", "报名中")));
        // Tag 2: hot.
        assertEquals(R.drawable.hot_bar, shadowOf(list.findViewById(R.id.iv_soveled_image).getBackground()).getCreatedFromResId());

        // Another topic shows its own activities.
        Phone.tap(Phone.withText(tab, "花展游园"), "花展游园");
        Phone.settle();
        list = shownList(main);
        texts = Phone.texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("深圳湾冬季花展", "进行中")));
        // This topic's first activity carries the new tag.
        assertEquals(R.drawable.new_bar, shadowOf(list.findViewById(R.id.iv_soveled_image).getBackground()).getCreatedFromResId());

        // Its row tapped opens the activity.
        Phone.tapRow(list, list.getHeaderViewsCount());
        Activity detail = Phone.follow(main);
        assertEquals(ActivitiesDetailActivity.class, detail.getClass());
        assertTrue(Phone.texts(detail.getWindow().getDecorView()).contains("深圳湾冬季花展"));
    }

    @Test
    public void noTopicsOpenTheTabWithoutACrash() throws Exception {
        JSONArray topics = Phone.backend().data().getJSONArray("activity_topics");
        // The clone keeps the topics, and clearing the live array makes the backend answer with
        // none.
        JSONArray kept = (JSONArray) topics.clone();
        topics.clear();
        try {
            // The first opening stores the empty answer that the second opening shows.
            openTab();
            // The app keeps the empty answer and shows it first when the tab is made again.
            Activity main = openTab();
            assertTrue(Phone.texts(Phone.find(main, "horizontal_ScrollView")).isEmpty());
            // No topics means no pager pages.
            assertEquals(0, ((ViewGroup) Phone.find(main, "id_activities_view_pager")).getChildCount());
        } finally {
            // Puts the original topics back for later tests.
            topics.addAll(kept);
        }
    }

    @Test
    public void loadMorePagesByPageFlagUntilTheEnd() throws Exception {
        BackendServer server = Phone.backend();
        JSONArray activities = server.data().getJSONArray("activities");
        // The activity at index 2 is copied ten times with ids 2031 to 2040, so its topic gains
        // ten rows.
        JSONObject model = activities.getJSONObject(2);
        for (int i = 1; i <= 10; i++) {
            JSONObject copy = (JSONObject) model.clone();
            copy.put("id", String.valueOf(2030 + i));
            copy.put("title", "护绿志愿行第" + i + "期");
            activities.add(copy);
        }
        try {
            Activity main = openTab();
            ViewGroup tab = (ViewGroup) Phone.find(main, "horizontal_ScrollView");
            Phone.tap(Phone.withText(tab, "志愿服务"), "志愿服务");
            Phone.settle();
            ListView list = shownList(main);
            // The first page holds 10 rows, out of 11 for this topic.
            assertEquals(10, rows(list));

            // Scrolls to the end so the footer is laid out and can be found.
            list.setSelection(list.getCount() - 1);
            Phone.settle();
            View more = Phone.withText(list, "点击加载更多");
            assertNotNull(Phone.texts(list).toString(), more);
            Phone.tap(more, "点击加载更多");
            Phone.settle();
            // The second page adds the one remaining row.
            assertEquals(11, rows(list));

            list.setSelection(list.getCount() - 1);
            Phone.settle();
            Phone.tap(Phone.withText(list, "点击加载更多"), "点击加载更多");
            Phone.settle();
            // Another request adds nothing, and the footer says there is no more data.
            assertEquals(11, rows(list));
            assertNotNull(Phone.withText(list, "没有更多数据了"));
        } finally {
            // Removes the ten copies, which were added at the end.
            activities.subList(activities.size() - 10, activities.size()).clear();
        }
    }
}
