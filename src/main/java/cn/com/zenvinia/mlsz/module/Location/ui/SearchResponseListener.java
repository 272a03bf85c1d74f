/*
 * Receives keyword search replies and shows them in the search activity's result list. With no
 * data it shows a notice instead.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.List;

import org.apache.http.Header;

final class SearchResponseListener implements HttpResponseListener {
    final SearchAddressActivity activity;

    SearchResponseListener(SearchAddressActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Failures are ignored, so the list keeps the results it had before.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, BaseObject object) {
        if (object != null) {
            SearchResultObject resultObject = (SearchResultObject) object;
            // A reply with null data shows the notice and leaves the current list as it is.
            if (resultObject.data == null) {
                activity.showNotifyMessage("抱歉，未找到结果!");
            } else {
                List<SearchResultObject.SearchResultData> datas = resultObject.data;
                // Replaces the adapter's items with this reply's results.
                activity.resultAdapter.setItems(datas);
            }
        }
    }
}
