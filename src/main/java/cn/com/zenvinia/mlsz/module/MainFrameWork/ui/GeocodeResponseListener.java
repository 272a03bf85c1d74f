/*
 * Receives the reverse-geocode reply requested by GeocodeRunnable and shows the title of the first
 * returned point of interest as the weather page title. onFailure does nothing, so on failure the
 * title stays as it was.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject.ReverseAddressResult;

import java.util.List;

import org.apache.http.Header;

final class GeocodeResponseListener implements HttpResponseListener {

    final GeocodeRunnable task;

    GeocodeResponseListener(GeocodeRunnable taskParam) {
        this.task = taskParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, BaseObject object) {
        // The reply is cast to Geo2AddressResultObject; a null reply, or a null or empty POI list,
        // leaves the title untouched.
        if (object != null) {
            Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
            List<ReverseAddressResult.Poi> pois = obj.result.pois;
            if (pois != null && pois.size() > 0) {
                task.activity.titleText.setText(pois.get(0).title);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }
}
