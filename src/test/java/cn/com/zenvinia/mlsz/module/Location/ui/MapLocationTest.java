/*
 * Drives the map place picker through two journeys after Phone.backend() has been called. In the
 * first, a keyword search's picked row comes back as the picker's address, is returned to the
 * caller as address, latitude and longitude extras, and then appears in search history. In the
 * second, a drag of the map has its new centre looked up, and the back-to-my-location button
 * restores the first fix. Both tests stop the location helper's updates before launching, so the
 * address under test comes only from the screen just opened.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

/** Picking a place on the map: the centre's address, an address searched by keyword (kept in history), the pick sent back. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {

    /**
     * The search lists sit inside a pull-to-refresh wrapper, so rows and header counts are read
     * from the inner ListView it returns.
     */
    private static ListView list(Activity activity, String idName) {
        return ((HPullToRefreshListView) Phone.find(activity, idName)).getRefreshableView();
    }

    @Test
    public void searchedPlaceIsPickedAndSentBackAndKeptInHistory() throws Exception {
        Phone.backend();
        // A screen left open by an earlier test keeps the helper requesting; a paused screen stops it.
        LocationHelper.getInstance().stopUpdates();
        // Empties the stored history so the history list later holds exactly the one pick made in
        // this test.
        PrefsUtils.putString("location_search_history", "");
        // PublishTopicActivity opens the picker with its address extra.
        Activity picker = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapLocationActivity.class).putExtra("address", ""));
        // Settling lets the first fix and its address lookup finish before the address text is
        // read.
        Phone.settle();
        TextView address = (TextView) Phone.find(picker, "id_activity_map_location_address_name");
        // The first fix (the location stand-in's city centre) is looked up by the map centre.
        assertEquals("市民中心", address.getText().toString());

        Activity search = Phone.click(picker, "id_activity_map_location_search_address");
        assertEquals(SearchAddressActivity.class, search.getClass());
        ((EditText) Phone.find(search, "id_activity_search_address_key_word_input")).setText("莲花山");
        Phone.settle();
        ListView results = list(search, "id_activity_search_address_search_result_list");
        assertEquals(Arrays.asList("莲花山公园", "深圳市福田区红荔路6030号"), Phone.texts(results));
        // Rows start after any header views, so getHeaderViewsCount() is the index of the first
        // result row.
        Phone.tapRow(results, results.getHeaderViewsCount());
        assertTrue(search.isFinishing());
        // Robolectric does not pass a finishing activity's result back by itself, so the picker is
        // handed the search screen's result code and intent, as onActivityResult would receive
        // them.
        shadowOf(picker).receiveResult(new Intent(picker, SearchAddressActivity.class), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        Phone.settle();
        assertEquals("莲花山公园", address.getText().toString());

        // The title bar's right button confirms the pick and returns it to whoever opened the
        // picker.
        Phone.click(picker, "id_global_title_bar_right_layout");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("莲花山公园", picked.getStringExtra("address"));
        // Coordinates travel as strings, so they are parsed and compared within 0.001 degrees.
        assertEquals(22.5562, Double.parseDouble(picked.getStringExtra("latitude")), 0.001);
        assertEquals(114.0585, Double.parseDouble(picked.getStringExtra("longitude")), 0.001);

        // A fresh search screen, opened on its own, must list the earlier pick from the stored
        // history.
        Activity again = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class)));
        ListView history = list(again, "id_activity_search_address_search_history_list");
        assertEquals(Arrays.asList("莲花山公园"), Phone.texts(history));
        // Tapping a history row copies its text into the keyword box.
        Phone.tapRow(history, history.getHeaderViewsCount());
        Phone.settle();
        assertEquals("莲花山公园", ((EditText) Phone.find(again, "id_activity_search_address_key_word_input")).getText().toString());
    }

    @Test
    public void draggingPicksTheNewCentreAndBackToMyLocationReturns() throws Exception {
        Phone.backend();
        LocationHelper.getInstance().stopUpdates();
        // The weather screen's caller: the address is the nearest place's name.
        Activity picker = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapLocationActivity.class).putExtra("weather", "weather"));
        Phone.settle();
        TextView address = (TextView) Phone.find(picker, "id_activity_map_location_address_name");
        MapView mapView = (MapView) Phone.find(picker, "id_activity_map_location_map_view");
        assertEquals("市民中心", address.getText().toString());

        // Down at the map's centre, ten moves 150 px apart and 20 ms apart, then up 1500 px lower;
        // pulling the finger down brings ground further north to the centre.
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + step * 150, 0));
        }
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + 1500, 0));
        Phone.settle();
        LatLng centre = mapView.getMap().getCameraPosition().target;
        // Dragged north onto the park.
        assertTrue(centre.latitude > 22.55);
        assertEquals("莲花山公园", address.getText().toString());

        Phone.click(picker, "id_activity_map_location_back_location");
        // The button recentres on the first fix, latitude 22.543096 within 1e-6, and its address
        // comes back.
        assertEquals(22.543096, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals("市民中心", address.getText().toString());
    }
}
