package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.start.Phone;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

/** The city map as the Discover tab's map tile opens it, after the splash has asked for the location. */
final class CityMapScreen {
    private CityMapScreen() {
    }

    /** The backend stand-in, with the map hosts pointed at it. */
    static void backend() throws Exception {
        String base = Phone.backend().baseUrl();
        ServerConfig.mapServerUrl = base;
        ServerConfig.appMapServerUrl = base;
        ServerConfig.mapWebUrl = base;
    }

    static MapFragmentActivity open() throws Exception {
        backend();
        LocationHelper.getInstance().stopUpdates();
        LocationHelper.getInstance().requestUpdates();
        Phone.settle();
        return (MapFragmentActivity) Phone.follow(Phone.launch(new Intent(RuntimeEnvironment.getApplication(), MapFragmentActivity.class)));
    }

    /** A view of one tab's page (every page holds the same ids). */
    static View find(Fragment page, String idName) {
        return page.getView().findViewById(page.getResources().getIdentifier(idName, "id", page.getActivity().getPackageName()));
    }

    /** Taps a view of one tab's page as a finger does. */
    static void click(Fragment page, String idName) throws InterruptedException {
        Phone.tap(find(page, idName), idName);
    }

    static Marker titled(BaseCityMapFragment page, String title) {
        for (Marker marker : page.map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title + " among " + titles(page));
    }

    static List<String> titles(BaseCityMapFragment page) {
        List<String> out = new ArrayList<>();
        for (Marker marker : page.map.getMarkers()) {
            out.add(marker.getTitle());
        }
        return out;
    }
}
