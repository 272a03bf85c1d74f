/*
 * Checks the park tab's locate button. A marker tap first moves the camera away. A new latitude
 * fed through the location manager's system property then brings the camera back to 22.56 at zoom
 * 15, with exactly one non-clickable marker at the fix.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import static org.junit.Assert.assertEquals;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.zenvinia.mlsz.start.Phone;

/** "My location" on a map tab: the camera comes back to the location fix, marked once. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {

    @Test
    public void locateButtonBringsTheMapBackToMe() throws Exception {
        MapFragmentActivity screen = CityMapScreen.open();
        ParkTabFragment page = (ParkTabFragment) screen.fragments.get(0);
        Phone.tapMarker(page.mapView, CityMapScreen.titled(page, "南山区滨海大道"));
        assertEquals(22.508, page.map.getCameraPosition().target.latitude, 1e-9);

        // Meanwhile the phone has moved north.
        System.setProperty(TencentLocationManager.PROPERTY_LATITUDE, "22.5600");
        try {
            Phone.settle();
            CityMapScreen.click(page, "id_fragment_city_map_location_fpl");
            Phone.settle();
        } finally {
            System.clearProperty(TencentLocationManager.PROPERTY_LATITUDE);
        }
        CameraPosition camera = page.map.getCameraPosition();
        assertEquals(22.56, camera.target.latitude, 1e-9);
        assertEquals(114.057865, camera.target.longitude, 1e-9);
        assertEquals(15, camera.zoom, 0);
        List<Marker> mine = new ArrayList<>();
        for (Marker marker : page.map.getMarkers()) {
            // Park markers are clickable, so the location mark is picked out as the non-clickable
            // one; relocating must leave only one.
            if (!marker.isClickable()) {
                mine.add(marker);
            }
        }
        assertEquals(1, mine.size());
        assertEquals(22.56, mine.get(0).getPosition().latitude, 1e-9);
    }
}
