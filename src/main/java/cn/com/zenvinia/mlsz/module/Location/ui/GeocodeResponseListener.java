/*
 * Receives the reverse-geocode reply for a map position and writes a readable place name into the
 * map activity's address field and label. Which name it uses depends on whether the activity's
 * weather string is empty.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import java.util.List;

import org.apache.http.Header;

final class GeocodeResponseListener implements HttpResponseListener {
    final ReverseGeocodeTask task;

    GeocodeResponseListener(ReverseGeocodeTask task) {
        this.task = task;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Failures are ignored, so the address field and label keep their previous values.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, BaseObject obj) {
        if (obj != null) {
            Geo2AddressResultObject object = (Geo2AddressResultObject)obj;
            // With no weather text, the rough formatted address is used; otherwise the first POI
            // title is used.
            if (TextUtils.isEmpty(task.activity.weather)) {
                task.activity.address = object.result.formatted_addresses.rough;
            } else {
                List<Geo2AddressResultObject.ReverseAddressResult.Poi> pois = object.result.pois;
                // With no POIs, address keeps its old value, and that old value is shown again
                // below.
                if (pois != null && pois.size() > 0) {
                    task.activity.address = pois.get(0).title;
                }
            }
            // MapConfirmListener reads the same address field, so this line also decides what
            // confirm will return.
            task.activity.addressNameView.setText(task.activity.address);
        }
    }
}
