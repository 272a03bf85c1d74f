/*
 * Runnable that asks the search service for the address of one point and passes the reply to
 * GeocodeResponseListener. It is started through NetworkUtils.execute by MapCameraListener.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.object.Location;

final class ReverseGeocodeTask implements Runnable {
    final MapLocationActivity activity;
    final double latitude;
    final double longitude;

    ReverseGeocodeTask(MapLocationActivity activity,double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        // The search Location holds floats, so the double coordinates lose precision here.
        Location location = new Location().lat((float) latitude).lng((float) longitude);
        // Changes the activity's shared addressParam in place, so each task overwrites the point
        // used by the one before.
        activity.addressParam.location(location).get_poi(true);
        activity.tencentSearch.geo2address(activity.addressParam, new GeocodeResponseListener(this));
    }
}
