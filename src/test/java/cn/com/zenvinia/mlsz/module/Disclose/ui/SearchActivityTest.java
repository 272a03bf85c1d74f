/*
 * Tests the search screen's result paging and its keyword history against the test backend. The
 * first test adds twelve matching complaints and types a keyword. It checks pages of 10 and then
 * 12 results, a further request staying at 12, a row opening its detail, and the no-result row.
 * The second test searches once, destroys that activity, and checks that a new instance lists the
 * kept keyword and searches it again on tap. It then checks that clearing the history empties the
 * stored value while the AreaPos preference stays.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.module.Location.ui.SearchHistoryAdapter2;
import cn.com.zenvinia.mlsz.module.Location.ui.SearchResultAdapter2;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;
import cn.com.zenvinia.mlsz.start.Phone;

/** Search by keyword with paging; the keyword history kept, tapped and cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static ListView list(Activity search) {
        View list = Phone.find(search, "id_activity_search_result_list_view");
        // The result view is a pull-to-refresh wrapper; the inner ListView is the one that holds
        // the adapter.
        return (ListView) ((cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView) list).getRefreshableView();
    }

    private static ListAdapter shown(Activity search) {
        // ListView may wrap its adapter when headers or footers are added; unwrap is used to reach
        // the adapter the screen set, so its class can be checked.
        return DiscloseListsTest.unwrap(list(search).getAdapter());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchesPagesAndKeepsTheKeyword() throws Exception {
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        List<Object> extra = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Clones of complaint 103 with ids 920 to 931, each with content holding the keyword
            // followed by its number from 1 to 12.
            JSONObject row = (JSONObject) DetailActivityTest.complaint("103").clone();
            row.put("id", String.valueOf(920 + i));
            row.put("content", "树池井盖松动第" + (i + 1) + "处");
            extra.add(row);
        }
        complaints.addAll(extra);
        try {
            Activity tabHost = DiscloseListsTest.openTab().getActivity();
            Activity search = Phone.click(tabHost, "id_fragment_disclose_search_fpl");
            assertEquals(SearchActivity.class, search.getClass());
            ((EditText) Phone.find(search, "id_activity_search_edit_text")).setText("树池井盖");
            // Setting the text is expected to start the search with no button press; settle lets
            // the reply arrive.
            Phone.settle();
            BaseListAdapter<CloudSearch$SearchResultData> results = (BaseListAdapter<CloudSearch$SearchResultData>) shown(search);
            assertEquals(SearchResultAdapter2.class, results.getClass());
            assertEquals(10, results.items.size());
            ((SearchActivity) search).isListReady(null);
            Phone.settle();
            assertEquals(12, results.items.size());
            ((SearchActivity) search).isListReady(null);
            Phone.settle();
            assertEquals(12, results.items.size());

            // A result row shows the report's text; tapping it opens its detail.
            DetailActivityTest.tapCell(list(search), "树池井盖松动第1处");
            Intent next = shadowOf(search).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
            // The row ending in 第1处 is the first added one, id 920.
            assertEquals("920", next.getStringExtra("new_id"));

            // A keyword nothing holds shows the no-result row.
            ((EditText) Phone.find(search, "id_activity_search_edit_text")).setText("火星");
            Phone.settle();
            // With no match, the adapter's first item is the no-result text instead of a result
            // row.
            assertEquals("无结果", shown(search).getItem(0));
        } finally {
            complaints.removeAll(extra);
        }
    }

    @Test
    public void keywordHistoryIsKeptTappedAndCleared() throws Exception {
        Phone.backend();
        // AreaPos is set before searching; the last assertion checks that clearing the history
        // leaves it at "3".
        PrefsUtils.putString("AreaPos", "3");
        ActivityController<SearchActivity> first = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = first.get();
        ((EditText) Phone.find(search, "id_activity_search_edit_text")).setText("深圳湾");
        Phone.settle();
        // The 深圳湾 search is expected to find complaint 102, whose row is tapped here.
        DetailActivityTest.tapCell(list(search), DetailActivityTest.complaint("102").getString("content"));
        // The history is then checked in a fresh instance, so it has to come from what the first
        // instance kept.
        first.pause().stop().destroy();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListAdapter history = shown(again);
        assertEquals(SearchHistoryAdapter2.class, history.getClass());
        assertEquals("深圳湾", history.getItem(0));
        assertEquals(View.VISIBLE, Phone.find(again, "ll_delete_history").getVisibility());

        // Tapping a kept keyword searches it again.
        DetailActivityTest.tapCell(list(again), "深圳湾");
        assertEquals("深圳湾", ((EditText) Phone.find(again, "id_activity_search_edit_text")).getText().toString());
        assertEquals(SearchResultAdapter2.class, shown(again).getClass());
        // Searching the kept keyword again returns the one row found before.
        assertEquals(1, shown(again).getCount());

        // Clearing drops the history only: the chosen area stays.
        ((EditText) Phone.find(again, "id_activity_search_edit_text")).setText("");
        Phone.click(again, "delete_history");
        assertEquals(1, shown(again).getCount());
        assertEquals("无记录", shown(again).getItem(0));
        assertEquals(View.GONE, Phone.find(again, "ll_delete_history").getVisibility());
        // Read with an empty default, the stored history must now be empty.
        assertEquals("", PrefsUtils.getStringWithDefault("SP_VALUE_HISTORY", ""));
        assertEquals("3", PrefsUtils.getString("AreaPos"));
    }
}
