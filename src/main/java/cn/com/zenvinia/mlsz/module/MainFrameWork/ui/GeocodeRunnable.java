/*
 * Builds a reverse-geocode request for its stored coordinates and sends it through the given
 * search client. GeocodeResponseListener then applies the answer to the weather page title.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;

final class GeocodeRunnable implements Runnable {

    final WeatherDetailActivity activity;

    final double latitude;

    final double longitude;

    final Geo2AddressParam geoParam;

    final TencentSearch search;

    GeocodeRunnable(WeatherDetailActivity activityParam, double latitudeParam, double longitudeParam, Geo2AddressParam geoParamParam,
        TencentSearch searchParam) {
        this.activity = activityParam;
        this.latitude = latitudeParam;
        this.longitude = longitudeParam;
        this.geoParam = geoParamParam;
        this.search = searchParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // The coordinates are narrowed from double to float here, so any precision beyond float is
        // lost.
        Location location = new Location().lat((float)latitude).lng((float)longitude);
        // get_poi(true) requests nearby points of interest, which the listener needs in order to
        // pick a title.
        geoParam.location(location).get_poi(true);
        search.geo2address(geoParam, new GeocodeResponseListener(this));
    }
}
