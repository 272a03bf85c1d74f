package cn.com.zenvinia.mlsz.module.Discovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The WeChat picks list (wx/getMessageList): pages of 10, the end, a row opening its page. */
@RunWith(RobolectricTestRunner.class)
public class WxMessageTest {

    static ListAdapter rows(HPullToRefreshListView list) {
        ListAdapter adapter = ((ListView) list.getRefreshableView()).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Taps the row at this position as shown, then lets what it asks for come. */
    public static void tapRow(ListView rows, int position) throws InterruptedException {
        Phone.tapRow(rows, position);
        Phone.settle();
    }

    /** Taps the list's "load more" footer (its last row) as a finger does. */
    static void loadMore(HPullToRefreshListView list) throws InterruptedException {
        ListView rows = (ListView) list.getRefreshableView();
        tapRow(rows, rows.getCount() - 1);
    }

    @Test
    public void picksListPagesToItsEndAndOpensThePage() throws Exception {
        JSONArray wx = Phone.backend().data().getJSONArray("wx_messages");
        List<Object> added = new ArrayList<>();
        for (int i = wx.size(); i < 12; i++) {
            JSONObject row = new JSONObject(true);
            row.put("title", "资讯" + i);
            row.put("icon_url", "static/wx1.png");
            row.put("create_date", "2026-12-1" + (i % 10));
            row.put("url", "static/wx" + i + ".html");
            added.add(row);
        }
        wx.addAll(added);
        try {
            WxMessageActivity activity = (WxMessageActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), WxMessageActivity.class));
            HPullToRefreshListView list = (HPullToRefreshListView) Phone.find(activity, "id_fragment_discover_wx_message_more_listview");
            // The first page comes twice (after the cache read, and from the refresh the list
            // starts in); let both land before scrolling on.
            DiscoverTest.until(() -> rows(list).getCount() > 0 && !list.isRefreshing());
            Phone.settle();
            Phone.settle();
            assertEquals(10, rows(list).getCount());

            // The list's footer asks for the next page; the last page ends it.
            loadMore(list);
            DiscoverTest.until(() -> rows(list).getCount() > 10);
            assertEquals(12, rows(list).getCount());
            loadMore(list);
            Phone.settle();
            assertEquals(12, rows(list).getCount());

            tapRow((ListView) list.getRefreshableView(), 11);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("key_web_url").endsWith("static/wx11.html"));
        } finally {
            wx.removeAll(added);
        }
    }
}
