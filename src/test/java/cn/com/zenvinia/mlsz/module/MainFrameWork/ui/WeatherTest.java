/*
 * Forces the backend's weather answer to type 3, which the main screen's banner must draw with the
 * rain drawer. It then follows the banner into WeatherDetailActivity, whose texts, hourly and
 * five-day strips and icons are checked against the same backend data. A place is then picked
 * through MapLocationActivity, its result handed back by hand, and the detail title must take the
 * picked address. The main activity is built through an ActivityController so it can be paused and
 * resumed at the end, and the original type is restored in finally.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import cn.com.zenvinia.library.widgets.weather.RainWeatherDrawer;
import cn.com.zenvinia.library.widgets.weather.WeatherSurfaceView;
import cn.com.zenvinia.mlsz.module.Location.ui.MapLocationActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** The weather banner on the main screen, its warning on Discover, and the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void bannerShowsTheWeatherAndTheDetailScreenItsStripsAndPlace() throws Exception {
        JSONObject wnans = Phone.backend().data().getJSONObject("weather").getJSONObject("wnans");
        String type = wnans.getString("type");
        wnans.put("type", "3");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            MainActivity main = controller.get();
            Phone.settle();
            WeatherSurfaceView weather = (WeatherSurfaceView) Phone.find(main, "id_main_activity_weather");
            assertEquals(View.VISIBLE, weather.getVisibility());
            assertEquals(3, weather.weatherType);
            assertTrue(weather.getWeatherAdapter() instanceof RainWeatherDrawer);

            // A tap on the banner opens the detail screen, and nothing of the closed menu under it.
            Phone.tap(weather, "weather banner");
            Phone.settle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(WeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
            // A second null proves the tap started exactly one screen.
            assertNull(shadowOf(main).getNextStartedActivity());
            Activity detail = Phone.follow(Phone.launch(opened));
            List<String> texts = Phone.texts(detail.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(wnans.getString("week")));
            assertTrue(texts.contains(wnans.getString("mint") + "-" + wnans.getString("maxt") + "\u2103"));
            assertTrue(texts.contains(wnans.getString("lwscontent")));
            // The hourly strip and the 5-day strip, each item with its icon.
            int hours = Phone.backend().data().getJSONObject("weather").getJSONArray("listfh").size();
            int days = Phone.backend().data().getJSONObject("weather").getJSONArray("listf").size();
            android.view.ViewGroup hourly = (android.view.ViewGroup) Phone.find(detail, "id_activity_weather_time_lv");
            android.view.ViewGroup future = (android.view.ViewGroup) Phone.find(detail, "id_activity_weather_future_lv");
            assertEquals(hours, hourly.getChildCount());
            assertEquals(days, future.getChildCount());
            // The icon id is resolved by name and looked up inside each strip item.
            int icon = detail.getResources().getIdentifier("id_weather_item_icon_iv", "id", detail.getPackageName());
            for (int i = 0; i < hours; i++) {
                assertTrue("hour " + i, hourly.getChildAt(i).findViewById(icon).getBackground() != null);
            }
            for (int i = 0; i < days; i++) {
                assertTrue("day " + i, future.getChildAt(i).findViewById(icon).getBackground() != null);
            }
            ImageView headIcon = (ImageView) Phone.find(detail, "id_activity_weather_icon_iv");
            assertTrue(headIcon.getBackground() != null);

            // Another place, picked on the map screen, reloads the weather under its name.
            Activity map = Phone.click(detail, "id_activity_weather_location_btn_fpl");
            assertEquals(MapLocationActivity.class, map.getClass());
            Intent pick = map.getIntent();
            // Confirming without moving the map returns the picker's current place.
            Phone.click(map, "id_global_title_bar_right_layout");
            assertTrue(map.isFinishing());
            Intent picked = shadowOf(map).getResultIntent();
            // The result is handed back by hand, with the picker's own intent as the request.
            shadowOf(detail).receiveResult(pick, shadowOf(map).getResultCode(), picked);
            Phone.settle();
            TextView title = (TextView) Phone.find(detail, "id_activity_weather_title_tv");
            assertEquals(picked.getStringExtra("address"), title.getText().toString());
            assertTrue(!detail.isFinishing());

            // Back on the main screen, the warning shows on the Discover tab. (Here the first answer
            // can come before the host has laid out the tab that shows it; a phone lays it out first.)
            detail.finish();
            // pause().resume() takes the main screen through its resume path once more before its
            // texts are read.
            controller.pause().resume();
            Phone.settle();
            assertTrue(Phone.texts(main.getWindow().getDecorView()).contains(wnans.getString("lwscontent")));
        } finally {
            wnans.put("type", type);
        }
    }
}
