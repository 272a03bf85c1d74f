/*
 * Tests the Disclose tab of MainActivity, reached through openTab, which launches the main screen,
 * clicks the tipster tab and finds DiscloseFragment2 among its fragments. Helpers read item ids
 * from a list's BaseListAdapter after unwrapping wrapper adapters, and openByRow taps a row and
 * returns the new_id of the DetailActivity it starts. The first test adds eight reports and checks
 * order, paging and refresh in the hot, nearby and latest lists held at indexes 0, 1 and 2 of
 * tab.fragments. The second test picks an area and checks that it filters the lists and is still
 * set when the tab opens again.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.module.MainFrameWork.ui.MainActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;
import cn.com.zenvinia.mlsz.start.Phone;

/** The Disclose tab: hot, nearby and latest lists with refresh and paging; the area picker. */
@RunWith(RobolectricTestRunner.class)
public class DiscloseListsTest {

    static DiscloseFragment2 openTab() throws Exception {
        Activity main = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        main = Phone.click(main, "tv_tab_tipster");
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscloseFragment2) {
                return (DiscloseFragment2) f;
            }
        }
        throw new AssertionError("no disclose tab");
    }

    static List<String> ids(BaseListAdapter<CloudDisclose$ExplodeInfo> adapter) {
        List<String> out = new ArrayList<>();
        for (CloudDisclose$ExplodeInfo info : adapter.items) {
            out.add(String.valueOf(info.getId()));
        }
        return out;
    }

    public static android.widget.ListAdapter unwrap(android.widget.ListAdapter a) {
        // Peels WrapperListAdapter layers until the adapter the list was given is reached; any
        // other adapter is returned as it is.
        while (a instanceof android.widget.WrapperListAdapter) {
            a = ((android.widget.WrapperListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    static BaseListAdapter<CloudDisclose$ExplodeInfo> adapterOf(AbsListView list) {
        return (BaseListAdapter<CloudDisclose$ExplodeInfo>) unwrap((android.widget.ListAdapter) list.getAdapter());
    }

    /** Taps the row that shows this item of the list as a finger does; the report id the app then opens. */
    static String openByRow(AbsListView list, int item) throws Exception {
        Activity main = (Activity) list.getContext();
        int at = 0;
        // The list's own adapter may put header rows before the items, so the row is found by
        // scanning for the same item object; with one header row, item 0 is found at position 1.
        while (list.getAdapter().getItem(at) != adapterOf(list).items.get(item)) {
            at++;
        }
        Phone.tapRow(list, at);
        Phone.settle();
        // The tap must start DetailActivity, whose new_id extra is the report id returned.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("new_id");
    }

    @Test
    public void hotNearbyAndLatestListsRefreshAndPage() throws Exception {
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        // Resets the saved area to position 0 before the tab opens.
        PrefsUtils.putString("AreaPos", "0");
        PrefsUtils.putString("AreaName", "全深圳");
        List<Object> extra = new ArrayList<>();
        // Eight clones of report 102 get ids 900 to 907, hot count 1 and a distinct creation time
        // each, so the lists have enough rows to page.
        for (int i = 0; i < 8; i++) {
            JSONObject row = (JSONObject) DetailActivityTest.complaint("102").clone();
            row.put("id", String.valueOf(900 + i));
            row.put("hot_count", "1");
            row.put("create_time", "2026-11-0" + (i + 1) + " 08:00:00");
            extra.add(row);
        }
        complaints.addAll(extra);
        try {
            DiscloseFragment2 tab = openTab();
            HotFragment hot = (HotFragment) tab.fragments.get(0);
            NearbyFragment nearby = (NearbyFragment) tab.fragments.get(1);
            DiscloseFragment latest = (DiscloseFragment) tab.fragments.get(2);

            // n counts the seed rows plus the clones, and the expected page sizes are capped with
            // Math.min in case there are fewer rows.
            int n = complaints.size();
            // Hot: the first page holds 4, hottest first, with the banner; load-more adds 8 more by page_flag.
            BaseListAdapter<CloudDisclose$ExplodeInfo> hotItems = adapterOf(hot.gridView.getRefreshableView());
            assertEquals(4, hotItems.items.size());
            assertEquals("101", ids(hotItems).get(0));
            // The first page must be ordered by hot count, never rising from one item to the next.
            for (int i = 1; i < 4; i++) {
                assertTrue(Integer.parseInt(hotItems.items.get(i - 1).getHot_count()) >= Integer.parseInt(hotItems.items.get(i).getHot_count()));
            }
            assertTrue(hotItems.items.get(0).getIconUrl().endsWith(".png"));
            assertEquals("101", openByRow(hot.gridView.getRefreshableView(), 0));
            // isReady loads the next page of the hot grid, bringing it to at most 12 items;
            // onRefresh reloads, and the test then expects 8 items.
            hot.isReady();
            Phone.settle();
            assertEquals(Math.min(n, 12), hotItems.items.size());
            hot.onRefresh(hot.gridView);
            Phone.settle();
            assertEquals(8, hotItems.items.size());

            // Nearby: nearest first from the stand-in location, with the distance in metres.
            Phone.click(tab.getActivity(), "btn_nearby");
            AbsListView nearList = (AbsListView) nearby.listView.getRefreshableView();
            BaseListAdapter<CloudDisclose$ExplodeInfo> nearItems = adapterOf(nearList);
            assertEquals("101", ids(nearItems).get(0));
            assertTrue(nearItems.items.get(0).getDistance() < nearItems.items.get(1).getDistance());
            assertEquals(ids(nearItems).get(1), openByRow(nearList, 1));

            // Latest: newest first, 10 a page; load-more brings the rest and then nothing.
            Phone.click(tab.getActivity(), "btn_new");
            AbsListView newList = (AbsListView) latest.listView.getRefreshableView();
            BaseListAdapter<CloudDisclose$ExplodeInfo> newItems = adapterOf(newList);
            assertEquals(10, newItems.items.size());
            // The first item's time string sorts after the tenth's, so newer items come first.
            assertTrue(newItems.items.get(0).getTime().compareTo(newItems.items.get(9).getTime()) > 0);
            assertEquals(ids(newItems).get(1), openByRow(newList, 1));
            // The first load-more brings the list to at most 20, the second adds nothing, and
            // refresh goes back to one page of 10.
            latest.isListReady(latest.listView);
            Phone.settle();
            assertEquals(Math.min(n, 20), newItems.items.size());
            latest.isListReady(latest.listView);
            Phone.settle();
            assertEquals(Math.min(n, 20), newItems.items.size());
            latest.onRefresh(latest.listView);
            Phone.settle();
            assertEquals(10, newItems.items.size());

            Phone.click(tab.getActivity(), "btn_hot");
            // The banner opens the photo preview.
            Phone.click(tab.getActivity(), "id_fragment_disclose_head_pic");
            boolean preview = false;
            for (Fragment f : tab.getActivity().getSupportFragmentManager().getFragments()) {
                preview |= f instanceof cn.com.zenvinia.library.LocalGallery.ui.LocalPhotoPreviewFragment;
            }
            assertTrue(preview);
        } finally {
            // The clones are removed even when an assertion fails, so other tests see only the
            // seed complaints.
            complaints.removeAll(extra);
        }
    }

    @Test
    public void areaPickerFiltersAndIsRemembered() throws Exception {
        Phone.backend();
        PrefsUtils.putString("AreaPos", "0");
        PrefsUtils.putString("AreaName", "全深圳");
        DiscloseFragment2 tab = openTab();
        // Clicking the area layout shows areaPopup, whose first entry is the city-wide item; the
        // district's position is then found by name in the popup's adapter.
        Phone.click(tab.getActivity(), "id_disclose_area_layout");
        assertTrue(tab.areaPopup.isShowing());
        int pos = -1;
        for (int i = 0; i < tab.areaPopup.adapter.getCount(); i++) {
            if ("南山区".equals(((CloudDisclose$AreaBean) tab.areaPopup.adapter.getItem(i)).getName())) {
                pos = i;
            }
        }
        assertEquals("深圳市", ((CloudDisclose$AreaBean) tab.areaPopup.adapter.getItem(0)).getName());
        // The popup's grid is looked up by resource name, and the matching row is tapped as a
        // finger would tap it.
        Phone.tapRow((AbsListView) tab.areaPopup.getContentView().findViewById(
                tab.getResources().getIdentifier("id_area_pop_window_grid_view", "id", tab.getActivity().getPackageName())), pos);
        Phone.settle();

        assertEquals("南山区", ((android.widget.TextView) Phone.find(tab.getActivity(), "id_disclose_tv_area")).getText().toString());
        HotFragment hot = (HotFragment) tab.fragments.get(0);
        // After the pick, both the hot and latest lists hold only report 102, and position 3 is
        // saved as AreaPos.
        assertEquals(java.util.Arrays.asList("102"), ids(adapterOf(hot.gridView.getRefreshableView())));
        DiscloseFragment latest = (DiscloseFragment) tab.fragments.get(2);
        assertEquals(java.util.Arrays.asList("102"), ids(adapterOf((AbsListView) latest.listView.getRefreshableView())));
        assertEquals("3", PrefsUtils.getString("AreaPos"));

        // Remembered: the tab opened again starts in the same area.
        DiscloseFragment2 again = openTab();
        assertEquals("南山区", ((android.widget.TextView) Phone.find(again.getActivity(), "id_disclose_tv_area")).getText().toString());
        assertEquals(java.util.Arrays.asList("102"), ids(adapterOf(((HotFragment) again.fragments.get(0)).gridView.getRefreshableView())));
        // Restores area position 0 and its name so later tests start from the default.
        PrefsUtils.putString("AreaPos", "0");
        PrefsUtils.putString("AreaName", "全深圳");
    }
}
