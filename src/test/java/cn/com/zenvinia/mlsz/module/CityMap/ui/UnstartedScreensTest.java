/*
 * Opens activities that nothing else in the app launches, and checks that each one starts and
 * shows its expected text under Robolectric. The open helper builds an explicit intent with string
 * extras, launches it through Phone, passes the result through Phone.follow, and returns every
 * text in the window. The single test calls CityMapScreen.backend() before opening the park detail
 * screen and three search screens.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.zenvinia.mlsz.module.Search.ui.MapViewActivity;
import cn.com.zenvinia.mlsz.module.Search.ui.SearchLocationActivity;
import cn.com.zenvinia.mlsz.start.Phone;

/** Screens built and declared though nothing starts them: each opens and shows its content. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Extras come as alternating key and value pairs, so ("parkId", "1") puts one extra; an odd
     * count reads past the end of the array and throws.
     */
    private static List<String> open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Phone.follow(Phone.launch(intent));
        assertFalse(activity.isFinishing());
        return Phone.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void olderParkDetailSearchAndBaiduMapScreensOpen() throws Exception {
        CityMapScreen.backend();
        List<String> park = open(MapParkDetailActivity.class, "parkId", "1");
        assertTrue(park.contains("莲花山公园位于福田区中心区北端，山顶有邓小平铜像。"));
        assertTrue(park.contains("南门"));
        assertTrue(open(OtherMapSearchActivity.class).contains("搜索"));
        assertTrue(open(MapViewActivity.class).contains("选择地点"));
        assertTrue(open(SearchLocationActivity.class).contains("搜索位置"));
    }
}
