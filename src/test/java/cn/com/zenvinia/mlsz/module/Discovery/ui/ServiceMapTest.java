/*
 * Checks the public-service map screens against the test backend's "city_parks" and "green_roads"
 * data. The park test compares the Tencent map's markers with the parks' coordinates. The
 * green-way tests compare the most recent Baidu polyline with a route's points, pick a second
 * route from the dropdown and check that the description opens a photo preview. Both sides of each
 * comparison are built as "lat,lng" strings from parsed doubles, so number formatting matches.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.LocalGallery.ui.LocalPhotoPreviewFragment;
import cn.com.zenvinia.mlsz.start.Phone;

/** The public-service map: city parks (map/getParkMapList) and the green ways with their picker. */
@RunWith(RobolectricTestRunner.class)
public class ServiceMapTest {

    @Test
    public void cityParkImageOpensTheParksOnTheMap() throws Exception {
        JSONArray parks = Phone.backend().data().getJSONArray("city_parks");
        Activity maps = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), ServerMapsActivity.class));
        Activity cityPark = Phone.click(maps, "id_activity_public_service_city_park_img");
        assertEquals(CityParkActivity.class, cityPark.getClass());
        // Markers can appear only after the park list loads, so the loop below settles up to 10
        // times until some show up.
        List<Marker> markers = ((com.tencent.tencentmap.mapsdk.maps.MapView) Phone.find(cityPark, "map_city_park")).getMap().getMarkers();
        for (int i = 0; i < 10 && markers.isEmpty(); i++) {
            Phone.settle();
            markers = ((com.tencent.tencentmap.mapsdk.maps.MapView) Phone.find(cityPark, "map_city_park")).getMap().getMarkers();
        }
        Set<String> shown = new HashSet<>();
        for (Marker marker : markers) {
            shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        Set<String> expected = new HashSet<>();
        for (Object o : parks) {
            JSONObject park = (JSONObject) o;
            // The latitude is read from "dimension". Parsing before concatenating turns "22.50"
            // and "22.5" into the same text the marker's doubles produce.
            expected.add(Double.parseDouble(park.getString("dimension")) + "," + Double.parseDouble(park.getString("longitude")));
        }
        // Sets are compared, so marker order and duplicate positions do not matter.
        assertEquals(expected, shown);
    }

    /**
     * Flattens every segment of "pointsList" in order into one list, matching a single polyline's
     * points.
     */
    private static List<String> points(JSONObject road) {
        List<String> out = new ArrayList<>();
        for (Object segment : road.getJSONArray("pointsList")) {
            for (Object p : ((JSONObject) segment).getJSONArray("point")) {
                out.add(Double.parseDouble(((JSONObject) p).getString("lat")) + "," + Double.parseDouble(((JSONObject) p).getString("lng")));
            }
        }
        return out;
    }

    /**
     * Only the last overlay, the one drawn most recently, is read. It must be a polyline,
     * otherwise the cast throws; an empty overlay list throws too.
     */
    private static List<String> lastLine(GreenWayActivity activity) {
        List<Overlay> overlays = ((com.baidu.mapapi.map.MapView) Phone.find(activity, "map_grenn_way")).getMap().getOverlays();
        List<String> out = new ArrayList<>();
        for (com.baidu.mapapi.model.LatLng p : ((PolylineOptions) overlays.get(overlays.size() - 1).getOptions()).getPoints()) {
            out.add(p.latitude + "," + p.longitude);
        }
        return out;
    }

    @Test
    public void greenWayDrawsTheRoutePickedAndShowsItsDescription() throws Exception {
        JSONArray roads = Phone.backend().data().getJSONArray("green_roads");
        GreenWayActivity activity = (GreenWayActivity) Phone.launch(new Intent(RuntimeEnvironment.getApplication(), GreenWayActivity.class));
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) Phone.find(activity, "map_grenn_way")).getMap();
        // Waits until the first route has been drawn.
        DiscoverTest.until(() -> !map.getOverlays().isEmpty());
        // The first route of the list is drawn.
        TextView routeName = (TextView) Phone.find(activity, "tv_map_green_way");
        assertEquals(roads.getJSONObject(0).getString("name"), routeName.getText().toString());
        assertEquals(points(roads.getJSONObject(0)), lastLine(activity));

        // The picker lists the routes by name; picking one draws it.
        Phone.click(activity, "foc_map_green_way");
        ListView rows = (ListView) activity.dropDownPopup.getContentView();
        assertEquals(roads.size(), rows.getAdapter().getCount());
        // Inflates a fresh view for position 1 to read the name that row shows.
        TextView second = (TextView) rows.getAdapter().getView(1, null, rows);
        assertEquals(roads.getJSONObject(1).getString("name"), second.getText().toString());
        // Picking a route adds an overlay, so growth in the overlay count shows the new line has
        // been drawn.
        int drawn = map.getOverlays().size();
        Phone.tapRow(rows, 1);
        DiscoverTest.until(() -> map.getOverlays().size() > drawn);
        assertEquals(roads.getJSONObject(1).getString("name"), routeName.getText().toString());
        assertEquals(points(roads.getJSONObject(1)), lastLine(activity));

        // The description opens the route's picture in the preview.
        Phone.click(activity, "id_activity_discocer_green_way_description_foc");
        Phone.settle();
        boolean preview = false;
        // Any LocalPhotoPreviewFragment among the activity's fragments counts as the preview being
        // open.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            preview |= f instanceof LocalPhotoPreviewFragment;
        }
        assertTrue(preview);
    }

    @Test
    public void greenWayDescriptionShowsItsTitle() throws Exception {
        Phone.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GreenWayDescriptionActivity.class);
        intent.putExtra("title", "深圳湾滨海绿道");
        // The description extra is an image address on the test backend.
        intent.putExtra("description", Phone.backend().baseUrl() + "static/road1map.png");
        Activity activity = Phone.launch(intent);
        Phone.settle();
        assertTrue(Phone.texts(activity.getWindow().getDecorView()).contains("深圳湾滨海绿道"));
        assertNotNull(Phone.find(activity, "id_activity_citypark_description_img"));
        // Showing the description starts no other activity.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
