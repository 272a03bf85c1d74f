/*
 * Covers the parks tab of the city map and MapParkActivity. Tests either open the map screen
 * through CityMapScreen.open, or launch MapParkActivity with a parkId extra after
 * CityMapScreen.backend. Park markers are titled by the main entrance address, so lookups use
 * addresses rather than park names. Zoom is changed with the shrink button, and detail pages are
 * checked through all texts under their decor view.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** Parks tab: every park clustered, a park's panel, its detail (intro, pictures, entrances), an entrance on the map, the route plan. */
@RunWith(RobolectricTestRunner.class)
public class ParkMapTest {

    @Test
    public void parkPanelOpensItsDetailAndAnEntranceOnTheMap() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        ParkTabFragment page = (ParkTabFragment) screen.fragments.get(0);
        // Zoom 15 around my location: each park is its own marker, titled by its main entrance.
        Marker lotus = CityMapScreen.titled(page, "福田区红荔路6030号");
        CityMapScreen.titled(page, "罗湖区文锦北路");
        CityMapScreen.titled(page, "南山区滨海大道");
        Phone.tapMarker(page.mapView, lotus);
        // Panel texts in order: park name, entrance address, then the detail and go buttons.
        assertEquals(Arrays.asList("莲花山公园", "福田区红荔路6030号", "详情", "去这里"),
                Phone.texts(CityMapScreen.find(page, "id_fragment_map_park_layout")));

        CityMapScreen.click(page, "id_fragment_parks_detail_fpl");
        Activity detail = Phone.follow(screen);
        assertEquals(MapParkActivity.class, detail.getClass());
        List<String> shown = Phone.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("莲花山公园位于福田区中心区北端，山顶有邓小平铜像。"));
        assertTrue(shown.contains("南门"));
        assertTrue(shown.contains("北门"));
        // Visible here because this park has pictures; park 3 below expects GONE.
        View banner = Phone.find(detail, "id_map_park_detail_activity_looper_pager_bar");
        assertEquals(View.VISIBLE, banner.getVisibility());

        ViewGroup entrances = (ViewGroup) Phone.find(detail, "id_fragment_map_park_detail_entrance_list_lv");
        // Each entrance row yields its name, then its address, in the order listed.
        assertEquals(Arrays.asList("南门", "红荔路6030号", "北门", "莲花路"), Phone.texts(entrances));
        // Tapping the first child, the south gate row, starts EntranceLocationActivity.
        Phone.tap(entrances.getChildAt(0), "南门");
        Activity entrance = Phone.follow(detail);
        assertEquals(EntranceLocationActivity.class, entrance.getClass());
        // The south gate (22.5530 / 114.0600) beside my location, the camera on it.
        List<Marker> markers = ((EntranceLocationActivity) entrance).tencentMap.getMarkers();
        // Two markers, the gate being the second; the camera target matches the gate's latitude.
        assertEquals(2, markers.size());
        assertEquals(22.553, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(114.06, markers.get(1).getPosition().longitude, 1e-9);
        assertEquals(22.553, ((EntranceLocationActivity) entrance).tencentMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void parkWithoutPhotosShowsItsTabsAndTextBelowTheTitleBar() throws Exception {
        CityMapScreen.backend();
        // Park 3 has no pictures, so the banner is GONE and the tabs and text must still clear the
        // title bar.
        Activity detail = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapParkActivity.class).putExtra("parkId", "3")));
        assertEquals(View.GONE, Phone.find(detail, "id_map_park_detail_activity_looper_pager_bar").getVisibility());
        int[] bar = new int[2];
        int[] tabs = new int[2];
        int[] name = new int[2];
        View titleBar = Phone.find(detail, "id_immersive_title_bar");
        titleBar.getLocationInWindow(bar);
        Phone.find(detail, "pagerslidingtabstrip").getLocationInWindow(tabs);
        Phone.find(detail, "id_fragment_map_park_name").getLocationInWindow(name);
        // Window y positions: tabs and name must start at or below the title bar's top plus its
        // height.
        assertTrue(tabs[1] >= bar[1] + titleBar.getHeight());
        assertTrue(name[1] >= bar[1] + titleBar.getHeight());
        assertTrue(Phone.texts(detail.getWindow().getDecorView()).contains("深圳湾公园沿深圳湾海岸线延伸。"));
    }

    @Test
    public void unknownParkSaysSoAndCloses() throws Exception {
        CityMapScreen.backend();
        // Unknown id 99: the activity finishes and the toast's text is read from its view.
        Activity detail = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapParkActivity.class).putExtra("parkId", "99")));
        assertTrue(detail.isFinishing());
        assertEquals(Arrays.asList("公园详情获取失败，请重试！"), Phone.texts(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void zoomingOutClustersParksAndTheRoutePlanGoesToThePark() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        ParkTabFragment page = (ParkTabFragment) screen.fragments.get(0);
        // Four shrink presses from zoom 15 reach the zoom 11 the next check relies on.
        for (int i = 0; i < 4; i++) {
            CityMapScreen.click(page, "id_fragment_city_map_shrink_fpl");
        }
        Phone.settle();
        // At zoom 11 the two parks north of the centre share a bubble; the bay park stays alone.
        assertEquals(3, CityMapScreen.titles(page).size());
        CityMapScreen.titled(page, "南山区滨海大道");
        Marker bubble = CityMapScreen.titled(page, "2个公园，在此范围内");
        Phone.tapMarker(page.mapView, bubble);
        // Tapping the bubble zooms back to 15, where both parks get their own markers again.
        assertEquals(15, page.map.getCameraPosition().zoom, 0);
        CityMapScreen.titled(page, "福田区红荔路6030号");
        CityMapScreen.titled(page, "罗湖区文锦北路");

        Phone.tapMarker(page.mapView, CityMapScreen.titled(page, "南山区滨海大道"));
        // Go on the bay park builds a route URL. fromcoord is the location fix, and the
        // destination is the park's name and coordinates.
        CityMapScreen.click(page, "id_fragment_parks_go_fpl");
        Activity web = Phone.follow(screen);
        assertEquals(WebActivity.class, web.getClass());
        String url = web.getIntent().getStringExtra("key_web_url");
        assertTrue(url, url.startsWith(Phone.backend().baseUrl() + "uri/v1/routeplan?"));
        assertTrue(url, url.contains("fromcoord=22.543096,114.057865&to=深圳湾公园&tocoord=22.508,113.952"));
    }
}
