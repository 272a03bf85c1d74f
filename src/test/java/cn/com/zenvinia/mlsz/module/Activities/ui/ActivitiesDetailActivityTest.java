/*
 * Opens the detail of activity 201 from the backend's data and checks its texts, the guest list,
 * the expandable intro with its image preview, and the map marker for the address. It also checks
 * that collecting asks for a login first and then adds and removes a row on the server. The first
 * test rewrites the activity's description with HTML holding an image and restores it in finally.
 * Api reads rows from the backend's live JSON arrays, and SignUpTest reuses it.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.com.zenvinia.library.LocalGallery.ui.LocalPhotoPreviewFragment;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

/** Activity detail: its guests, the address on the map, photos from the HTML parts, collect. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesDetailActivityTest {

    /**
     * Passes the id as "activities_id" and settles, so the screen's loading is done before it is
     * read.
     */
    static Activity open(String id) throws Exception {
        Activity detail = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity.class)
                .putExtra("activities_id", id));
        Phone.settle();
        return detail;
    }

    @Test
    public void detailShowsGuestsTheAddressOnTheMapAndPhotos() throws Exception {
        BackendServer server = Phone.backend();
        Phone.settle(); // the saved user is restored in the background at start: let that end first
        // Logging out gives every test the same starting state, whatever login the start restored.
        LoginDataManager.getInstance().logout();
        // The row is the backend's own object, so changing it changes what the backend serves.
        JSONObject row = Api.find(server.data().getJSONArray("activities"), "201");
        String description = row.getString("description");
        // The description becomes a paragraph plus an img pointing at an image on the backend's
        // static path.
        row.put("description", "<p>看鸟</p><img src=\"" + server.baseUrl() + "static/bird.png\"/>");
        try {
            Activity detail = open("201");
            List<String> texts = Phone.texts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("莲花山观鸟自然课"));
            assertTrue(texts.toString(), texts.contains("福田区红荔路6030号"));
            assertTrue(texts.toString(), texts.contains("莲花山公园"));
            assertTrue(texts.toString(), texts.contains("立即报名"));

            // A guest tapped shows their description.
            AdapterView<?> guests = (AdapterView<?>) Phone.find(detail, "id_activity_activities_detail_guest_listview");
            // Activity 201 has two guests in the backend data.
            assertEquals(2, guests.getAdapter().getCount());
            Phone.tapRow(guests, 0);
            Phone.settle(); // the list waits to tell a tap from a double tap
            assertEquals("植物学讲师，从事城市园林科普十年。", ((TextView) Phone.find(detail, "guest_intro")).getText().toString());

            // The intro opens to its long text, and the image in it opens the photo preview.
            Phone.click(detail, "show_more");
            // After expanding, the toggle label reads "收起".
            assertEquals("收起", ((TextView) Phone.find(detail, "tv_more")).getText().toString());
            // Tapping the long intro view is what opens the image in it.
            Phone.tap(Phone.find(detail, "id_activities_detail_introduce_more"), "the intro's image");
            Phone.settle();
            List<?> shown = ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().getFragments();
            // The preview must be the last fragment added, not just any fragment in the list.
            assertTrue(shown.toString(), !shown.isEmpty() && shown.get(shown.size() - 1) instanceof LocalPhotoPreviewFragment);

            // The address opens the map with a marker at the activity's location ("lng,lat").
            Activity map = Phone.click(detail, "id_activity_activities_detail_address_link_layout");
            assertEquals(MapAddressActivity.class, map.getClass());
            // The first marker on the map opened from the address link.
            LatLng at = ((MapView) Phone.find(map, "id_map_view")).getMap().getMarkers().get(0).getPosition();
            // Latitude 22.5560 and longitude 114.0610, each within 1e-9. The location string lists
            // longitude first, so the order is swapped when read.
            assertEquals(22.5560, at.latitude, 1e-9);
            assertEquals(114.0610, at.longitude, 1e-9);
        } finally {
            // Puts the original description back, so other tests see the usual data.
            row.put("description", description);
        }
    }

    @Test
    public void collectNeedsLoginThenTogglesOnTheServer() throws Exception {
        BackendServer server = Phone.backend();
        Phone.settle(); // the saved user is restored in the background at start: let that end first
        LoginDataManager.getInstance().logout();
        Activity detail = open("201");
        // While logged out, collecting opens LoginActivity instead.
        assertEquals(LoginActivity.class, Phone.click(detail, "id_global_title_bar_right_layout").getClass());

        Phone.logIn("13800000001", "123456");
        detail = open("201");
        JSONArray collects = server.data().getJSONArray("collects");
        TextView label = (TextView) Phone.find(detail, "id_global_title_bar_right_seperator_textview");
        assertEquals("收藏", label.getText().toString());
        Phone.click(detail, "id_global_title_bar_right_layout");
        assertEquals("已收藏", label.getText().toString());
        // After one click there is exactly one collects row for activity 201 and user 1, and the
        // second click removes it.
        assertEquals(1, Api.count(collects, "201", "1"));
        Phone.click(detail, "id_global_title_bar_right_layout");
        assertEquals("收藏", label.getText().toString());
        assertEquals(0, Api.count(collects, "201", "1"));
    }

    /** Reads of the backend's live data. */
    static final class Api {
        /**
         * Returns the first row whose "id" equals the given id, or null when none does.
         */
        static JSONObject find(JSONArray rows, String id) {
            for (int i = 0; i < rows.size(); i++) {
                // getString gives the text form of the value, so ids can be compared as strings.
                if (id.equals(rows.getJSONObject(i).getString("id"))) {
                    return rows.getJSONObject(i);
                }
            }
            return null;
        }

        /**
         * Counts the rows that match both the activity and the user, so 0 means none and more than
         * 1 means duplicates.
         */
        static int count(JSONArray rows, String activityId, String userId) {
            int n = 0;
            for (int i = 0; i < rows.size(); i++) {
                JSONObject r = rows.getJSONObject(i);
                if (activityId.equals(r.getString("activity_id")) && userId.equals(r.getString("user_id"))) {
                    n++;
                }
            }
            return n;
        }
    }
}
