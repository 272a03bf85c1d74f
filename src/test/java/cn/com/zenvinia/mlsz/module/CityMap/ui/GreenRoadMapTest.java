/*
 * Exercises the green-road tab of the city map, GreenRoadSelectActivity and the road-network
 * legend. Checks count only visible polylines through visible, since the map's list can also hold
 * hidden ones. The first test goes from a road bubble to its line, then to TouristMapActivity and
 * its legend toggles. The second starts from the selected-roads list and goes through the detail
 * to the tourist map. The third switches network layers from road.txt on and off and counts the
 * lines shown.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.start.Phone;

/** Green roads: named bubbles and lines on the map, a road's tourist map and detail, the selected list, the road.txt network. */
@RunWith(RobolectricTestRunner.class)
public class GreenRoadMapTest {

    /**
     * Keeps the map's order, so index 0 is the first visible line the map holds.
     */
    private static List<Polyline> visible(List<Polyline> lines) {
        List<Polyline> out = new ArrayList<>();
        for (Polyline line : lines) {
            if (line.isVisible()) {
                out.add(line);
            }
        }
        return out;
    }

    @Test
    public void roadBubbleShowsItsLineAndOpensItsTouristMap() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        Phone.click(screen, "id_fragment_map_tab_road");
        // Index 1 of the activity's fragments must be the road tab, or the cast fails.
        GreenRoadFragment page = (GreenRoadFragment) screen.fragments.get(1);
        // Seed: markerpoint lat 22.51, lng 113.96 (latitude first, not swapped).
        Marker bay = CityMapScreen.titled(page, "深圳湾滨海绿道");
        // Doubles are compared with 1e-9 allowed error throughout.
        assertEquals(22.51, bay.getPosition().latitude, 1e-9);
        assertEquals(113.96, bay.getPosition().longitude, 1e-9);
        CityMapScreen.titled(page, "梅林山绿道");

        // The tap fills the road panel with the name and its two buttons, and brings up exactly
        // one line starting at 22.52 / 113.94.
        Phone.tapMarker(page.mapView, bay);
        assertEquals(Arrays.asList("深圳湾滨海绿道", "介绍", "查看"), Phone.texts(CityMapScreen.find(page, "id_fragment_map_greenroad_layout")));
        List<Polyline> lines = visible(page.map.getPolylines());
        assertEquals(1, lines.size());
        // Compared through toString, so latitude and longitude must both match as printed.
        assertEquals(new LatLng(22.52, 113.94).toString(), lines.get(0).getPoints().get(0).toString());

        CityMapScreen.click(page, "id_fragment_greenroad_check_view_fpl");
        // The check-view tap starts the tourist map from the map screen, and Phone.follow yields
        // it.
        TouristMapActivity tourist = (TouristMapActivity) Phone.follow(screen);
        List<Polyline> route = tourist.tencentMap.getPolylines();
        assertEquals(1, route.size());
        assertEquals(4, route.get(0).getPoints().size());
        assertEquals(22.52, route.get(0).getPoints().get(0).latitude, 1e-9);
        // The camera goes to the first point (bike, 22.515 / 113.95); the points show by legend pairs.
        assertEquals(22.515, tourist.tencentMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(113.95, tourist.tencentMap.getCameraPosition().target.longitude, 1e-9);
        // Baseline count of visible markers before any legend change.
        int shown = 0;
        for (Marker marker : tourist.tencentMap.getMarkers()) {
            shown += marker.isVisible() ? 1 : 0;
        }
        // The map fills the screen; the legend opens from its button.
        assertEquals(tourist.getWindow().getDecorView().getHeight(), tourist.mapView.getHeight());
        // The legend starts hidden. The pic button opens it, and the scenery checkbox image is
        // then tapped.
        assertFalse(Phone.find(tourist, "id_fragment_tourist_legend_ll").isShown());
        Phone.click(tourist, "id_fragment_tourist_pic_show_foc");
        Phone.click(tourist, "id_fragment_tourist_legend_scenery_cb_iv");
        int shownAfter = 0;
        for (Marker marker : tourist.tencentMap.getMarkers()) {
            if (marker.isVisible()) {
                shownAfter++;
                // Every visible marker after the toggle must lie at longitude 113.96 or east.
                assertTrue(marker.getPosition().longitude >= 113.96);
            }
        }
        // Scenery (22.505/113.97) and toilet (22.51/113.96) come on together.
        assertEquals(shown + 2, shownAfter);
    }

    @Test
    public void selectedRoadsListOpensTheDetailWithItsEntrances() throws Exception {
        CityMapScreen.backend();
        // Launched on its own after backend() points the map hosts at the test backend; no map
        // screen is opened.
        Activity list = Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), GreenRoadSelectActivity.class)));
        ListView rows = ((HPullToRefreshListView) Phone.find(list, "id_activity_green_road_select_list_lv")).getRefreshableView();
        List<String> texts = Phone.texts(rows);
        assertTrue(texts.contains("深圳湾滨海绿道"));
        // The first data row sits at getHeaderViewsCount(), past the list's header views.
        Phone.tapRow(rows, rows.getHeaderViewsCount());
        Activity detail = Phone.follow(list);
        assertEquals(GreenRoadSelectDetailActivity.class, detail.getClass());
        List<String> shown = Phone.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("沿深圳湾海岸线的滨海绿道，可远眺香港。"));
        assertTrue(shown.contains("后海驿站"));
        Activity tourist = Phone.click(detail, "id_green_road_tourist_map_tv");
        assertEquals(TouristMapActivity.class, tourist.getClass());
    }

    @Test
    public void legendShowsTheRoadNetworkFromTheAsset() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        Phone.click(screen, "id_fragment_map_tab_road");
        GreenRoadFragment page = (GreenRoadFragment) screen.fragments.get(1);
        // No line is visible until a legend layer is chosen.
        assertEquals(0, visible(page.map.getPolylines()).size());
        // The legend opens below the title bar and the search; its last entry (community) is reached too.
        CityMapScreen.click(page, "id_fragment_green_road_pic_show_foc");
        // Lets the legend finish opening before its entries are tapped.
        Phone.settle();
        // Each entry toggles its layer: city on gives 2 lines, community on adds 1 for 3, city off
        // again leaves 1.
        CityMapScreen.click(page, "id_fragment_green_road_legend_green_city");
        List<Polyline> city = visible(page.map.getPolylines());
        // road.txt: the city network (gType 2) has two segments, the first from 22.535 / 114.03.
        assertEquals(2, city.size());
        assertEquals(22.535, city.get(0).getPoints().get(0).latitude, 1e-9);
        CityMapScreen.click(page, "id_fragment_green_road_legend_green_community");
        assertEquals(3, visible(page.map.getPolylines()).size());
        CityMapScreen.click(page, "id_fragment_green_road_legend_green_city");
        assertEquals(1, visible(page.map.getPolylines()).size());
    }
}
