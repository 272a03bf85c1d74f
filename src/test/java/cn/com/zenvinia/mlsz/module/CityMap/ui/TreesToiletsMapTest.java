/*
 * Walks the ancient-tree and toilet tabs of the city map. Both show area bubbles first. Tapping
 * one replaces them with that area's points, and tapping a point fills the tab's panel. at finds
 * markers by position within 1e-6. positions lists only clickable markers as "lat,lng" strings in
 * map order, which keeps the location mark out of every list check. One test removes a tree from
 * the backend data while its panel shows, and puts it back in finally so other tests see the same
 * data.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.zenvinia.mlsz.module.web.ui.WebActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** Ancient trees and toilets tabs: areas, the points inside one, a point's panel, a tree's detail. */
@RunWith(RobolectricTestRunner.class)
public class TreesToiletsMapTest {

    /**
     * A miss fails with every clickable position listed.
     */
    private static Marker at(BaseCityMapFragment page, double lat, double lng) {
        for (Marker marker : page.map.getMarkers()) {
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-6 && Math.abs(marker.getPosition().longitude - lng) < 1e-6) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + lat + "," + lng + " among " + positions(page));
    }

    private static List<String> positions(BaseCityMapFragment page) {
        List<String> out = new ArrayList<>();
        for (Marker marker : page.map.getMarkers()) {
            if (marker.isClickable()) {
                // Doubles use their default string form, so 22.54 prints as "22.54", and the
                // expected lists are written that way.
                out.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
        }
        return out;
    }

    @Test
    public void treeAreaShowsItsTreesAndATreeItsDetail() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        Phone.click(screen, "id_fragment_map_tab_tree");
        // Fragment index 2 is the trees tab; only two areas have bubbles.
        TreesMapFragment page = (TreesMapFragment) screen.fragments.get(2);
        // Futian and Nanshan; Luohu has no trees and gets no bubble.
        assertEquals(Arrays.asList("22.54,114.05", "22.53,113.93"), positions(page));
        Phone.tapMarker(page.mapView, at(page, 22.54, 114.05));
        assertEquals(Arrays.asList("22.5575,114.0612", "22.544,114.1"), positions(page));
        // Opening an area sets the camera to zoom 13.
        assertEquals(13, page.map.getCameraPosition().zoom, 0);
        Phone.tapMarker(page.mapView, at(page, 22.5575, 114.0612));
        assertEquals(Arrays.asList("莲花山古榕", "树龄约200年", "详情", "去这里"),
                Phone.texts(CityMapScreen.find(page, "id_fragment_map_trees_layout")));

        CityMapScreen.click(page, "id_fragment_trees_detail_fpl");
        Activity detail = Phone.follow(screen);
        assertEquals(TreesDetailActivity.class, detail.getClass());
        List<String> shown = Phone.texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("44030400001", "细叶榕", "Ficus microcarpa", "相传为清代村民所植。", "福田区莲花山公园北坡")));
        // The address leads to the tree on the map.
        Activity location = Phone.click(detail, "id_activity_trees_detail_tree_address");
        assertEquals(EntranceLocationActivity.class, location.getClass());
        assertEquals(22.5575, ((EntranceLocationActivity) location).tencentMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void aTreeTheServerNoLongerHasEndsTheWaitWithItsMessage() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        Phone.click(screen, "id_fragment_map_tab_tree");
        TreesMapFragment page = (TreesMapFragment) screen.fragments.get(2);
        Phone.tapMarker(page.mapView, at(page, 22.54, 114.05));
        Phone.tapMarker(page.mapView, at(page, 22.544, 114.1));
        // The tree is taken off the server while its panel shows.
        JSONArray trees = Phone.backend().data().getJSONArray("tree_areas").getJSONObject(0).getJSONArray("trees");
        // Takes out the tree at index 1 of the first area's list and re-inserts it at the same
        // index in finally.
        Object tree = trees.remove(1);
        try {
            CityMapScreen.click(page, "id_fragment_trees_detail_fpl");
            Activity detail = Phone.follow(screen);
            assertEquals(TreesDetailActivity.class, detail.getClass());
            // The failed fetch must close the loading dialog and leave its message as the last
            // toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(Arrays.asList("古树信息获取失败"), Phone.lastToast());
        } finally {
            trees.add(1, tree);
        }
    }

    @Test
    public void toiletAreaShowsItsToiletsAndARouteToOne() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        Phone.click(screen, "id_fragment_map_tab_toilet");
        ToiletMapFragment page = (ToiletMapFragment) screen.fragments.get(3);
        assertEquals(Arrays.asList("22.54,114.05", "22.53,113.93"), positions(page));
        Phone.tapMarker(page.mapView, at(page, 22.54, 114.05));
        assertEquals(Arrays.asList("22.5585,114.0602", "22.5431,114.0579"), positions(page));
        // A toilet without a description shows its name alone.
        Phone.tapMarker(page.mapView, at(page, 22.5431, 114.0579));
        // Without a description, the panel holds only the name and the go button.
        assertEquals(Arrays.asList("市民中心公厕", "去这里"), Phone.texts(CityMapScreen.find(page, "id_fragment_map_toilets_layout")));
        CityMapScreen.click(page, "id_fragment_toilets_go_fpl");
        Activity web = Phone.follow(screen);
        assertEquals(WebActivity.class, web.getClass());
        // The route URL carries the toilet's name and coordinates as to and tocoord.
        assertTrue(web.getIntent().getStringExtra("key_web_url").contains("to=市民中心公厕&tocoord=22.5431,114.0579"));

        // Zoomed out past 10 the areas come back (and the camera is held at 10).
        for (int i = 0; i < 6; i++) {
            CityMapScreen.click(page, "id_fragment_city_map_shrink_fpl");
        }
        Phone.settle();
        assertEquals(Arrays.asList("22.54,114.05", "22.53,113.93"), positions(page));
        assertEquals(10, page.map.getCameraPosition().zoom, 0);
        // Zoomed in past 12, the area nearest the centre opens by itself.
        for (int i = 0; i < 4; i++) {
            // Four enlarge presses start from 10; the camera must end at 13 with the nearest
            // area's toilets listed again.
            CityMapScreen.click(page, "id_fragment_city_map_enlarge_fpl");
        }
        Phone.settle();
        // Ends at 13, not 10 + 4 = 14.
        assertEquals(13, page.map.getCameraPosition().zoom, 0);
        assertEquals(Arrays.asList("22.5585,114.0602", "22.5431,114.0579"), positions(page));
    }
}
