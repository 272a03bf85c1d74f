/*
 * Opens ParkSearchActivity from the map screen's search button and checks the result list, where
 * each park gives a name row followed by its address. Picking an area from the popup grid narrows
 * the list and replaces the area label. A typed name is then matched only within that area, so
 * "洪湖" finds nothing in 福田区 while "莲花" finds 莲花山公园. Tapping the first result opens MapParkActivity
 * with that park's id.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.start.Phone;

/** Park search from the map's search button: every park, then by area and name; a result opens the park. */
@RunWith(RobolectricTestRunner.class)
public class ParkSearchTest {

    @Test
    public void searchByAreaAndNameThenOpenThePark() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        ParkSearchActivity search = (ParkSearchActivity) Phone.click(screen, "id_activity_fragment_maps_search_fl");
        ListView results = ((HPullToRefreshListView) Phone.find(search, "id_activity_park_search_result_list_view")).getRefreshableView();
        // Unfiltered, all three parks are listed, each as its name then its address.
        assertEquals(Arrays.asList("莲花山公园", "福田区红荔路6030号", "洪湖公园", "罗湖区文锦北路", "深圳湾公园", "南山区滨海大道"),
                Phone.texts(results));

        Phone.click(search, "id_activity_search_park_area_ll");
        // The grid belongs to the area popup, so it is looked up in the popup's content view, not
        // the activity.
        GridView grid = (GridView) search.areaPopup.getContentView().findViewById(cn.com.zenvinia.mlsz.R.id.id_area_pop_window_grid_view);
        assertEquals(Arrays.asList("福田区", "罗湖区", "南山区", "宝安区"), Phone.texts(grid));
        Phone.tapRow(grid, 0);
        Phone.settle();
        // After the pick, the area button shows only the chosen area.
        assertEquals(Arrays.asList("福田区"), Phone.texts(Phone.find(search, "id_activity_search_park_area_ll")));
        assertEquals(Arrays.asList("莲花山公园", "福田区红荔路6030号"), Phone.texts(results));

        ((EditText) Phone.find(search, "id_activity_search_edit_text")).setText("洪湖");
        Phone.click(search, "id_activity_search_start_search");
        // The name is searched inside the picked area only.
        assertEquals(Arrays.<String>asList(), Phone.texts(results));
        ((EditText) Phone.find(search, "id_activity_search_edit_text")).setText("莲花");
        Phone.click(search, "id_activity_search_start_search");
        assertEquals(Arrays.asList("莲花山公园", "福田区红荔路6030号"), Phone.texts(results));

        // getHeaderViewsCount() skips the list's header views to reach the first park.
        Phone.tapRow(results, results.getHeaderViewsCount());
        Activity park = Phone.follow(search);
        assertEquals(MapParkActivity.class, park.getClass());
        // The id travels as a string extra: "1" for this park.
        assertEquals("1", park.getIntent().getStringExtra("parkId"));
        assertEquals(true, Phone.texts(park.getWindow().getDecorView()).contains("莲花山公园"));
    }
}
